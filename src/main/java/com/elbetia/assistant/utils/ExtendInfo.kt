/*
 * Copies the engine's download and install state into a market entry's android part. Both
 * functions match entries to engine states by the url that getDownloadUrl builds from the entry's
 * url, and both return early on a null entry, a null android part or an empty url.
 */
package com.elbetia.assistant.utils

import com.elbetia.assistant.data.adapter.getDownloadUrl
import com.elbetia.assistant.data.bean.MarketInfo
import com.peldevia.apk.ApkEngine
import com.peldevia.apk.ApkExtendInfo

/** Gives this app's android entry the engine's state of its file (and notes it if installed). */
fun MarketInfo?.setExtendInfo(engine: ApkEngine) {
    val market = this ?: return
    val android = market.android ?: return
    val url = android.url
    if (url.isNullOrEmpty()) return
    val info = engine.obtainApkInfo(getDownloadUrl(url), android.packageName)
    android.extendInfo?.set(info)
    if (info.apkState == ApkExtendInfo.ApkState.installed) {
        SpHelper.addInstalledId(engine.application, market.id.toInt())
    }
}

/** Takes [info] when it is the state of this app's file. */
fun MarketInfo?.updateExtendInfoIfSameUrl(info: ApkExtendInfo) {
    val android = this?.android ?: return
    val url = android.url
    if (!url.isNullOrEmpty() && getDownloadUrl(url) == info.url) {
        android.extendInfo?.set(info)
    }
}
