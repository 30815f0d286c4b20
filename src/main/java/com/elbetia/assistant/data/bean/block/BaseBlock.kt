/*
 * Models the blocks of a block list: BaseBlock pairs a type string and a title with a typed
 * BlockContent, and each subclass fixes the content class its type needs. The out variance lets
 * blocks of every kind sit in one List<BaseBlock<*>>. BlockJsonAdapter builds blocks from their
 * type, so adding a type means adding both a content class here and a branch there.
 */
package com.elbetia.assistant.data.bean.block

import androidx.databinding.ObservableBoolean
import com.elbetia.assistant.data.bean.BannerInfo
import com.elbetia.assistant.data.bean.MarketInfo

/** What a block shows; its class follows the block's type (see SubListClassJsonAdapter). */
interface BlockContent

/**
 * One block of a block list. [type] picks the layout (BaseBlockAdapter hashes it) and the binder
 * (BlockBindingAdapter); [title] heads the block while [showTitle] holds.
 *
 * Types: "app:banner" BigBannerBlock, "app:list:banner" BannerListBlock, "app:list:line" /
 * "app:list:vertical" / "app:list:rank" / "app:list:search" GameListBlock, "tag:list:grid"
 * BaseBlock<TagListBlockContent>, "category:list:icon" BaseBlock<BlockListContent<BaseMenu>>,
 * "ad:banner" / "ad:feed" AdBlock.
 */
open class BaseBlock<out T : BlockContent>(val type: String, val title: String?, val content: T) {
    /**
     * Local UI state: the JSON adapter neither reads nor writes it, so every block, new or read,
     * starts with its title shown.
     */
    val showTitle = ObservableBoolean(true)
}

/** A list as the content of a block (its items are the sub items of the block). */
class BlockListContent<T>(items: Collection<T> = emptyList()) : ArrayList<T>(items), BlockContent

/** A banner leading to an app. */
data class BigBannerBlockContent(val banner: BannerInfo?, val app: MarketInfo) : BlockContent

class BigBannerBlock(type: String, title: String?, content: BigBannerBlockContent) :
    BaseBlock<BigBannerBlockContent>(type, title, content)

/** Several banners in a turning pager. */
class BannerListBlock(type: String, title: String?, content: BlockListContent<BigBannerBlockContent>) :
    BaseBlock<BlockListContent<BigBannerBlockContent>>(type, title, content)

data class GameInfoListBlockContent(val app: List<MarketInfo>) : BlockContent {
    /**
     * Returns the very list held in app, not a copy.
     */
    val marketList: List<MarketInfo> get() = app
}

/** A list of apps (a line, a vertical list, a ranking or the search grid, by type). */
class GameListBlock(type: String, title: String?, content: GameInfoListBlockContent) :
    BaseBlock<GameInfoListBlockContent>(type, title, content)

/** Search words shown as coloured tags. */
data class TagListBlockContent(val tag: List<String>) : BlockContent

/** [type] "mine" is an own ad (not supported), anything else an ad of the ad providers. */
data class AdBlockContent(val type: String) : BlockContent

/**
 * The content's own type is separate from the block's type ("ad:banner" or "ad:feed").
 */
class AdBlock(type: String, title: String?, content: AdBlockContent) : BaseBlock<AdBlockContent>(type, title, content)
