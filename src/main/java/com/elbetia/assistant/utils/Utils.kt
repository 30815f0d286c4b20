/*
 * Small shared helpers: cached pixel sizes, diff callbacks for lists, ad events forwarded to
 * AppHelper, and the click dispatch for block lists. The dispatch picks the clicked item and hands
 * apps to ApkClickHandler with the engine from Koin.
 */
package com.elbetia.assistant.utils

import android.view.View
import androidx.fragment.app.Fragment
import com.elbetia.assistant.R
import com.elbetia.assistant.data.bean.MarketInfo
import com.elbetia.assistant.data.bean.block.BigBannerBlockContent
import com.elbetia.assistant.module.home.block.BlockClickNotFoundAction
import com.peldevia.apk.ApkEngine
import com.peldevia.base.arch.list.ItemCallbackWithData
import org.koin.java.KoinJavaComponent

/** Sizes in px, computed once by the first screen that needs them (0: not yet). */
object SizeRepository {
    /**
     * These are shared mutable values, so whoever sets them first decides them for every later
     * reader.
     */
    var DP_8 = 0
    var DP_20 = 0
}

/** Items are the same when they are equal. */
@JvmName("simpleDiffCallbackOf")
fun <T> getSimpleDiffCallback(): ItemCallbackWithData<T> = ItemCallbackWithData()

val simpleDiffCallback: ItemCallbackWithData<Any?> = ItemCallbackWithData()

fun onAdLoaded(adId: String?, map: Map<String, *>?) = AppHelper.onAdLoaded(adId, map)

fun onAdClicked(adId: String?, map: Map<String, *>?) = AppHelper.onAdClicked(adId, map)

/**
 * A click in a block list: the item is the clicked view's R.id.id_data tag, else [data]. Apps
 * (and banners of an app) go to [ApkClickHandler]; anything else is only logged.
 */
fun onBlockClickHandler(fragment: Fragment, view: View?, data: Any?) {
    // A view tag wins over data, so one handler serves views that carry their own item. A banner
    // whose app is null falls to the not-found action.
    val item = view?.getTag(R.id.id_data) ?: data
    val market: MarketInfo? = when (item) {
        is MarketInfo -> item
        is BigBannerBlockContent -> item.app
        else -> null
    }
    if (market != null) {
        ApkClickHandler.handleMarkClick(fragment, market, KoinJavaComponent.get(ApkEngine::class.java))
    } else {
        BlockClickNotFoundAction(item).invoke()
    }
}
