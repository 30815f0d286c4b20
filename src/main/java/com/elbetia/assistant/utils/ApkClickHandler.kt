/*
 * Turns a click on an app's download button into a single action, chosen from the state that
 * ApkEngine reports for the app's download URL.
 */
package com.elbetia.assistant.utils

import androidx.fragment.app.Fragment
import com.elbetia.assistant.data.adapter.getDownloadUrl
import com.elbetia.assistant.data.bean.MarketInfo
import com.elbetia.assistant.module.activity.ActivityWebPageActivity
import com.peldevia.apk.ApkEngine
import com.peldevia.apk.ApkExtendInfo.ApkState

/** A click on an app's download button. */
object ApkClickHandler {

    /**
     * A web entry opens its page. Otherwise by the state of the app's file: downloading pauses,
     * downloaded installs, installed opens the app, any other state starts (or resumes) the
     * download.
     */
    fun handleMarkClick(fragment: Fragment, market: MarketInfo, engine: ApkEngine) {
        // A fragment no longer attached to an activity ignores the click.
        val activity = fragment.activity ?: return
        val web = market.web?.url
        if (!web.isNullOrEmpty()) {
            ActivityWebPageActivity.startAssets(activity, web, market.title ?: "")
            return
        }
        // An app with no android entry, or with an empty URL, does nothing.
        val android = market.android ?: return
        val url = android.url
        if (url.isNullOrEmpty()) return
        val downloadUrl = getDownloadUrl(url)
        val info = engine.obtainApkInfo(downloadUrl, android.packageName)
        // The fresh info is written into the app's extendInfo holder when there is one, before
        // acting on it.
        android.extendInfo?.set(info)
        when (info.apkState) {
            ApkState.downloading -> engine.pause(downloadUrl)
            ApkState.downloaded -> engine.install(downloadUrl)
            ApkState.installed -> {
                // The app's id is recorded as installed, as an Int, before the app is opened.
                SpHelper.addInstalledId(activity, market.id.toInt())
                engine.open(info)
            }
            else -> engine.download(downloadUrl, android.packageName)
        }
    }
}
