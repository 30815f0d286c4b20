/*
 * Binding helpers that turn a page block into views: they tint tag labels, colour a banner's
 * footer from its image, load an ad into a container, and set up a paging banner or a RecyclerView
 * for each kind of block content. Each binder remembers what it last bound in a view tag, either
 * an ad block's hash code or the block content under R.id.id_list. It rebuilds adapters,
 * decorations and layout managers only when that value changes; otherwise it only submits the new
 * list. Every item click stores the block under R.id.id_block and the item under R.id.id_data on
 * the clicked view before calling the caller's listener, which reads both back from the view.
 */
package com.elbetia.assistant.data.adapter

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.elbetia.assistant.BR
import com.elbetia.assistant.R
import com.elbetia.assistant.data.bean.BannerInfo
import com.elbetia.assistant.data.bean.MarketInfo
import com.elbetia.assistant.data.bean.block.AdBlock
import com.elbetia.assistant.data.bean.block.BaseBlock
import com.elbetia.assistant.data.bean.block.BigBannerBlockContent
import com.elbetia.assistant.data.bean.block.BlockContent
import com.elbetia.assistant.data.bean.block.BlockListContent
import com.elbetia.assistant.data.bean.block.GameInfoListBlockContent
import com.elbetia.assistant.data.bean.block.TagListBlockContent
import com.elbetia.assistant.data.bean.block.menu.BaseMenu
import com.elbetia.assistant.utils.AppHelper
import com.elbetia.assistant.utils.GridSpacingItemDecoration
import com.elbetia.assistant.utils.IndexDividerItemDecoration
import com.elbetia.assistant.utils.getSimpleDiffCallback
import com.zalbetia.togetherad.core.helper.AdHelperBanner
import com.zalbetia.togetherad.core.helper.AdSize
import com.zalbetia.togetherad.core.listener.BannerListener
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.peldevia.base.arch.list.BaseDecoration
import com.peldevia.base.arch.list.adapter.CommonAdapter
import com.peldevia.base.arch.list.adapter.OnItemClickListener
import com.peldevia.net.NetConfig
import com.to.aboomy.pager2banner.Banner
import com.to.aboomy.pager2banner.IndicatorView
import com.to.aboomy.pager2banner.ScaleInTransformer
import timber.log.Timber
import kotlin.math.abs
import kotlin.math.min

/**
 * Tag backgrounds pick one of these four ARGB colours by the hash of the tag text. They are Long
 * literals, so each use converts them with toInt().
 */
val TAG_COLORS = arrayOf(0xFF0099FF, 0xFFFB646D, 0xFF768DF7, 0xFFFFC033)

/**
 * Shared Glide options that keep both the source data and the decoded result in the disk cache.
 */
val diskCacheStrategy = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)

fun bindBlockTagBg(textView: TextView, tag: String) {
    // The remainder of the hash by 4 lies in -3..3, abs maps it to 0..3, and min keeps the index
    // in range. For a hash of -6 the remainder is -2, so index 2 is used. Equal tags always get
    // the same colour.
    val bgColor = TAG_COLORS[min(abs(tag.hashCode().rem(TAG_COLORS.size)), TAG_COLORS.size - 1)].toInt()
    textView.background = GradientDrawable().apply {
        // The second stop keeps the RGB of bgColor and sets its alpha to (0.9 * 255).toInt() =
        // 229. With BOTTOM_TOP the label is opaque at the bottom and slightly see-through at the
        // top.
        colors = intArrayOf(bgColor, (bgColor and 0xFFFFFF) or ((0.9F * 255).toInt() shl 24))
        gradientType = GradientDrawable.LINEAR_GRADIENT
        orientation = GradientDrawable.Orientation.BOTTOM_TOP
        cornerRadius = QMUIDisplayHelper.dpToPx(3).toFloat()
    }
}

fun bindBannerBottomBg(view: View, bannerInfo: BannerInfo) {
    // Image banners use their image URI and all other types use the video's cover image. A null or
    // blank URL leaves the view's background unchanged.
    val url = if (bannerInfo.type == "image") bannerInfo.imageInfo?.uri else bannerInfo.videoInfo?.image?.uri
    if (!url.isNullOrBlank()) {
        // The bitmap is loaded only to sample its colours. submit() has no view target, so the
        // result is read in the listener below.
        Glide.with(view).setDefaultRequestOptions(diskCacheStrategy).asBitmap()
            .load(getFullUrl(url, BASE_REAL_URL_CACHE, NetConfig.domain))
            .listener(object : RequestListener<Bitmap> {
                // Returning false lets Glide carry on with its normal failure handling, and the
                // background stays as it was.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean) = false
                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    resource?.let {
                        // Palette generation runs asynchronously and its callback sets the
                        // background, so the colour appears some time after this method returns.
                        Palette.Builder(it).generate(object : Palette.PaletteAsyncListener {
                            override fun onGenerated(palette: Palette?) {
                                palette?.run {
                                    // Uses the muted swatch of the image, or the fixed fallback
                                    // colour when the palette finds none.
                                    val colorInt = getMutedColor(0xFF5D88B2.toInt())
                                    view.background = GradientDrawable().apply {
                                        // Radii come in pairs for top-left, top-right,
                                        // bottom-right and bottom-left. Only the two bottom
                                        // corners are rounded, by 9 pixels.
                                        cornerRadii = floatArrayOf(0F, 0F, 0F, 0F, 9F, 9F, 9F, 9F)
                                        setColor(colorInt)
                                    }
                                }
                            }
                        })
                    }
                    // Returning false lets the load finish normally once colour sampling has
                    // started.
                    return false
                }
            }).submit()
    }
}

/**
 * Fills R.id.ad_container for an ad block. The parameter is cast to AdBlock, so binding any other
 * block type throws ClassCastException.
 */
fun bindBlockAd(layout: LinearLayout, baseBlock: BaseBlock<BlockContent>) {
    val adContainer = layout.findViewById<FrameLayout>(R.id.ad_container)
    val progressBar = layout.findViewById<ProgressBar>(R.id.pb_progress)
    // Shown again only when a load starts below.
    progressBar.visibility = View.GONE
    // Content of type "mine" shows a fixed message in the disabled-button colour instead of an ad.
    // It also clears the tag, so a later bind of another block always reloads.
    if ((baseBlock as AdBlock).content.type == "mine") {
        val textView = TextView(adContainer.context)
        textView.text = "暂不支持自营广告"
        textView.setTextColor(adContainer.context.resources.getColor(R.color.btn_bg_disable))
        adContainer.removeAllViews()
        adContainer.addView(textView)
        adContainer.tag = null
    } else {
        // The ad helper needs an Activity, so the container must be inflated with an Activity
        // context or this cast fails.
        val activity = adContainer.context as Activity
        // The ad width in dp is 92% of the screen width. On a 1080 px screen at density 3 that is
        // 993 px, about 331 dp.
        val adWidth = QMUIDisplayHelper.px2dp(
            adContainer.context,
            (QMUIDisplayHelper.getScreenWidth(adContainer.context) * 0.92).toInt()
        )
        val hashCode = baseBlock.hashCode()
        val tag = adContainer.tag
        Timber.d("bindBlockAd: ${adContainer.getChildAt(0)}")
        // The tag holds the hash of the block last loaded here. A reload happens when nothing was
        // loaded, a different block is bound, the container is empty, or the block is a banner.
        // Banners are therefore requested again on every bind, while other ads stay in place for
        // the same block.
        if (tag == null || tag !is Int || hashCode != tag || adContainer.childCount == 0 || baseBlock.type == "ad:banner") {
            adContainer.tag = hashCode
            progressBar.visibility = View.VISIBLE
            adContainer.removeAllViews()
            when (baseBlock.type) {
                "ad:banner" -> {
                    // Banner ads are requested at a 2:1 ratio, for example 331 x 165 dp.
                    val adHeight = adWidth / 2
                    AdHelperBanner().show(
                        activity,
                        "banner2_1",
                        null,
                        adContainer,
                        object : BannerListener {
                            // The spinner shows while a provider is asked and hides once an ad has
                            // loaded.
                            override fun onAdStartRequest(providerType: String?) {
                                progressBar.visibility = View.VISIBLE
                            }

                            // Reports the load through AppHelper, then hides the spinner.
                            override fun onAdLoaded(providerType: String?, adParams: Map<String, Any?>?) {
                                AppHelper.onAdLoaded(providerType, adParams)
                                progressBar.visibility = View.GONE
                            }

                            override fun onAdFailed(providerType: String?, code: String?) {
                            }

                            override fun onAdFailedAll() {
                            }

                            override fun onAdClicked(providerType: String?, adParams: Map<String, Any?>?) {
                                AppHelper.onAdClicked(providerType, adParams)
                            }

                            override fun onAdClose(providerType: String?) {
                            }

                            override fun onAdExpose(providerType: String?) {
                            }
                        }, AdSize(adWidth, adHeight))
                }
                "ad:feed" -> {
                    val adHeight = adWidth / 6
                }
            }
        }
    }
}

/**
 * Sets up a paging banner whose neighbouring pages peek in at the sides, then submits the block's
 * banner list to it.
 */
fun bindBlockBanner(banner: Banner, baseBlock: BaseBlock<BlockContent>, onClickListener: View.OnClickListener) {
    // Setup runs only when the content differs, by equals, from the content stored under
    // R.id.id_list. Otherwise the existing adapter is kept and only the final submitList runs.
    if (banner.getTag(R.id.id_list) != baseBlock.content) {
        // A recycled banner already holds its page transformers.
        val isFirstSetup = banner.getTag(R.id.id_list) == null
        val adapter = object : CommonAdapter<BigBannerBlockContent>(
            getSimpleDiffCallback(),
            BR.viewModel, BR.onClickListener,
            onItemClickListener = object : OnItemClickListener {
                // The click handler keeps the block passed to the call that built this adapter.
                // Later binds with equal content reuse it.
                override fun onItemClick(view: View, data: Any?, position: Int) {
                    view.setTag(R.id.id_block, baseBlock)
                    view.setTag(R.id.id_data, data)
                    onClickListener.onClick(view)
                }
            }
        ) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_block_subitem_image_banner
            }

        }
        banner.adapter = adapter

        banner.isAutoPlay = true
        // Auto-turning starts only when the banner reports more than one page.
        if (banner.realCount > 1) {
            banner.startTurning()
        }

        val indicatorView = IndicatorView(banner.context)
        indicatorView.setIndicatorStyle(3)
        indicatorView.setUnColor(Color.WHITE)
        indicatorView.setSelectedColor(banner.context.resources.getColor(R.color.colorPrimary))
        // Any previous indicator is removed first, so a rebuilt banner never holds two indicator
        // views.
        if (banner.indicator != null) {
            banner.removeView(banner.indicator.view)
        }
        banner.indicator = indicatorView
        banner.addView(banner.indicator.view, banner.indicator.params)

        // Stored so that the next bind with equal content skips this setup.
        banner.setTag(R.id.id_list, baseBlock.content)


        // Each side of the pager gets sidePadding + |pageMargin| = 12 + 10 = 22 dp of padding. With clipToPadding
        // off, neighbouring pages show in that padding.
        val sidePadding: Int = QMUIDisplayHelper.dp2px(banner.context, 12)
        val pageMargin: Int = QMUIDisplayHelper.dp2px(banner.context, 10)
        // pageMargin is also the gap between pages, so a neighbour peeks in by about sidePadding.
        if (isFirstSetup) banner.compositePageTransformer.addTransformer(MarginPageTransformer(pageMargin))
        // The first child of ViewPager2 is its internal RecyclerView. Padding goes there so the
        // current page is inset while its neighbours draw into the padding.
        val recyclerView: RecyclerView = banner.viewPager2.getChildAt(0) as RecyclerView
        // Padding is applied along the axis the pager scrolls on. The cross axis keeps the pager's
        // own padding.
        if (banner.viewPager2.orientation == ViewPager2.ORIENTATION_VERTICAL) {
            recyclerView.setPadding(
                banner.viewPager2.paddingLeft, sidePadding + abs(pageMargin), banner.viewPager2.paddingRight,
                sidePadding + abs(pageMargin)
            )
        } else {
            recyclerView.setPadding(sidePadding + abs(pageMargin), banner.viewPager2.paddingTop, sidePadding + abs(pageMargin), banner.viewPager2.paddingBottom)
        }
        recyclerView.clipToPadding = false
        // Keeps one page on each side laid out, so the neighbours drawn in the padding are not
        // blank.
        banner.viewPager2.offscreenPageLimit = 1
        banner.needPage = 4
        // The composite transformer keeps every transformer added to it, so both transformers are
        // added only on the banner's first setup. A recycled banner keeps the ones it already has.
        if (isFirstSetup) banner.compositePageTransformer.addTransformer(ScaleInTransformer())
        // The height is the width left after 22 dp on each side, divided by 3.1. On a 1080 px
        // screen at density 3 that is (1080 - 2 x 66) / 3.1 = 305 px.
        val bannerHeight =
            ((banner.context.resources.displayMetrics.widthPixels - QMUIDisplayHelper.dp2px(banner.context, 22) * 2) / 3.1f).toInt()
        banner.layoutParams.height = bannerHeight

    }

    (banner.adapter as CommonAdapter<BigBannerBlockContent>).submitList(baseBlock.content as BlockListContent<BigBannerBlockContent>)
}

/**
 * Configures a RecyclerView for the block's content type and submits its items. The layout
 * manager, decoration and adapter are rebuilt only when the content changes.
 */
fun bindBlockList(recyclerView: RecyclerView, baseBlock: BaseBlock<BlockContent>, onClickListener: View.OnClickListener) {
    val listTag = recyclerView.getTag(R.id.id_list)
    // Content is compared by equals with the content stored at the end of the last setup.
    val isFirstSetRv = listTag == null || listTag != baseBlock.content
    // Each branch adds at most one decoration, so removing index 0 clears the previous block's
    // decoration before a new one can be added.
    if (isFirstSetRv && recyclerView.itemDecorationCount > 0) {
        recyclerView.removeItemDecorationAt(0)
    }

    when (baseBlock.content) {
        is GameInfoListBlockContent -> {
            when (baseBlock.type) {
                "app:list:search" -> {
                    if (isFirstSetRv) {
                        // Search results use a two-column grid with no decoration.
                        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)
                        recyclerView.adapter = object : CommonAdapter<MarketInfo>(
                            getSimpleDiffCallback(),
                            BR.viewModel, BR.onClickListener,
                            onItemClickListener = object : OnItemClickListener {
                                override fun onItemClick(view: View, data: Any?, position: Int) {
                                    view.setTag(R.id.id_block, baseBlock)
                                    view.setTag(R.id.id_data, data)
                                    onClickListener.onClick(view)
                                }
                            }
                        ) {
                            override fun getLayoutId(viewType: Int): Int {
                                return R.layout.item_block_subitem_search_grid
                            }

                        }
                    }
                }
                else -> {
                    // Vertical and rank lists scroll vertically with index dividers. Every other
                    // type of game list scrolls horizontally with 5 dp gaps.
                    val vertical = baseBlock.type == "app:list:vertical" || baseBlock.type == "app:list:rank"
                    if (isFirstSetRv) {
                        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, if (vertical) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL, false)
                        if (vertical) {
                            recyclerView.addItemDecoration(IndexDividerItemDecoration(recyclerView.context, RecyclerView.VERTICAL))
                        } else {
                            val space = QMUIDisplayHelper.dpToPx(5)
                            recyclerView.addItemDecoration(object : BaseDecoration() {
                                override fun getItemOffsets(
                                    outRect: Rect,
                                    view: View,
                                    parent: RecyclerView,
                                    state: RecyclerView.State
                                ) {
                                    // Only the left offset is set. At density 3, each item after
                                    // the first starts 15 px after its neighbour.
                                    val position = parent.getChildAdapterPosition(view)
                                    // no left gap before the first item
                                    if (position == 0) {
                                        outRect.left = 0
                                    } else {
                                        outRect.left = space
                                    }
                                }
                            })
                        }
                        recyclerView.adapter = object : CommonAdapter<MarketInfo>(
                            getSimpleDiffCallback(),
                            BR.viewModel, BR.onClickListener,
                            onItemClickListener = object : OnItemClickListener {
                                override fun onItemClick(view: View, data: Any?, position: Int) {
                                    view.setTag(R.id.id_block, baseBlock)
                                    view.setTag(R.id.id_data, data)
                                    onClickListener.onClick(view)
                                }
                            }
                        ) {
                            override fun getLayoutId(viewType: Int): Int {
                                // The item layout follows the same vertical flag as the layout
                                // manager.
                                return if (vertical) R.layout.item_block_subitem_vertical_normal else R.layout.item_block_subitem_horizontal_normal
                            }

                        }
                    }
                }
            }

            (recyclerView.adapter as? CommonAdapter<Any>)?.submitList(baseBlock.content.marketList)
        }
        is BigBannerBlockContent -> {
            if (isFirstSetRv) {
                // A single big banner is shown as a one-item list in a one-column grid.
                recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 1)
                recyclerView.adapter = object : CommonAdapter<BigBannerBlockContent>(
                    getSimpleDiffCallback(),
                    BR.viewModel, BR.onClickListener,
                    onItemClickListener = object : OnItemClickListener {
                        override fun onItemClick(view: View, data: Any?, position: Int) {
                            view.setTag(R.id.id_block, baseBlock)
                            view.setTag(R.id.id_data, data)
                            onClickListener.onClick(view)
                        }
                    }
                ) {
                    override fun getLayoutId(viewType: Int): Int {
                        return R.layout.item_block_subitem_horizontal_banner
                    }
                }
            }
            (recyclerView.adapter as? CommonAdapter<Any>)?.submitList(
                mutableListOf(baseBlock.content)
            )
        }
        is TagListBlockContent -> {
            if (isFirstSetRv) {
                // Tags fill a four-column grid with 12 dp spacing.
                recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4)
                recyclerView.addItemDecoration(GridSpacingItemDecoration(4, QMUIDisplayHelper.dpToPx(12), true))
                recyclerView.adapter = object : CommonAdapter<String>(
                    getSimpleDiffCallback(),
                    BR.viewModel, BR.onClickListener,
                    onItemClickListener = object : OnItemClickListener {
                        override fun onItemClick(view: View, data: Any?, position: Int) {
                            view.setTag(R.id.id_block, baseBlock)
                            view.setTag(R.id.id_data, data)
                            onClickListener.onClick(view)
                        }
                    }
                ) {
                    override fun getLayoutId(viewType: Int): Int {
                        return R.layout.item_block_subitem_tag
                    }

                }
            }
            (recyclerView.adapter as? CommonAdapter<Any>)?.submitList(
                baseBlock.content.tag
            )
        }
        is BlockListContent<*> -> {
            // Only "category:list:icon" is handled. Other kinds of list content get no adapter
            // here, but their content is still stored at the end.
            when (baseBlock.type) {
                "category:list:icon" -> {
                    // Icon menus hide the block title through its observable flag on every bind,
                    // not only on setup.
                    baseBlock.showTitle.set(false)
                    if (isFirstSetRv) {
                        // Menu icons sit in a five-column grid with 12 dp spacing.
                        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 5)
                        recyclerView.addItemDecoration(GridSpacingItemDecoration(5, QMUIDisplayHelper.dpToPx(12), true))
                        recyclerView.adapter = object : CommonAdapter<BaseMenu>(
                            getSimpleDiffCallback(),
                            BR.viewModel, BR.onClickListener,
                            onItemClickListener = object : OnItemClickListener {
                                override fun onItemClick(view: View, data: Any?, position: Int) {
                                    view.setTag(R.id.id_block, baseBlock)
                                    view.setTag(R.id.id_data, data)
                                    onClickListener.onClick(view)
                                }
                            }
                        ) {
                            override fun getLayoutId(viewType: Int): Int {
                                return R.layout.item_block_subitem_menu
                            }
                        }
                    }
                    (recyclerView.adapter as? CommonAdapter<Any>)?.submitList(baseBlock.content as BlockListContent<BaseMenu>)
                }
            }
        }
    }

    // The content is stored only after setup, so the next bind with equal content takes the
    // submit-only path.
    if (isFirstSetRv) {
        recyclerView.setTag(R.id.id_list, baseBlock.content)
    }
}
