/*
 * Holds the observable download and install state of one app file; ApkEngine creates, updates and
 * publishes it.
 */
package com.peldevia.apk

import androidx.databinding.BaseObservable

/**
 * Download and install state of one app file, keyed by its download [url]. [ApkEngine] keeps one
 * instance per url, changes it on the main thread, calls notifyChange() (bound rows redraw) and
 * posts it on EventBus.
 */
class ApkExtendInfo(val url: String, var packageName: String?) : BaseObservable() {

    enum class ApkState { none, downloading, pause, downloaded, installed, failed }

    var apkState: ApkState = ApkState.none

    /** 0..100 */
    var progress: Int = 0

    /** bytes written so far and the file's size (-1 while unknown) */
    var current: Long = 0
    /**
     * total stays -1 when the server gives no length, and progress then stays 0 while downloading.
     */
    var total: Long = -1

    override fun toString() = "ApkExtendInfo(url=$url, packageName=$packageName, apkState=$apkState, progress=$progress)"
}
