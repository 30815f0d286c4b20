/*
 * An activity-lifecycle callback, built by Koin and registered by MyApplication. Its onForeground
 * hook logs the recorded background start and then clears it, so the field reads 0 while the app
 * is in front.
 */
package com.elbetia.assistant

import android.app.Activity
import android.app.Application
import com.elbetia.assistant.data.net.MainApi
import com.peldevia.apk.ApkEngine
import com.peldevia.base.BaseActivityLIfeCycle
import timber.log.Timber

/** Follows the app between foreground and background (registered by [MyApplication]). */
class GlobalActivityLifeCycle(val application: Application, val apkEngine: ApkEngine, val mainApi: MainApi) :
    BaseActivityLIfeCycle() {

    /** when the app last went to the background (elapsed realtime), 0 when it has not or its activity finished */
    var mAppBackgroundStartTime = 0L

    override fun onForeground(activity: Activity) {
        Timber.d("onForeground() called with: activity = [$activity], in the background since $mAppBackgroundStartTime")
        mAppBackgroundStartTime = 0L
    }
}
