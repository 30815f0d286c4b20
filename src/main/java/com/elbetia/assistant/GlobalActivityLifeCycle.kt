package com.elbetia.assistant

import android.app.Activity
import android.app.Application
import android.os.SystemClock
import com.elbetia.assistant.data.net.MainApi
import com.peldevia.apk.ApkEngine
import com.peldevia.base.BaseActivityLIfeCycle
import timber.log.Timber

/** Follows the app between foreground and background (registered by [MyApplication]). */
class GlobalActivityLifeCycle(val application: Application, val apkEngine: ApkEngine, val mainApi: MainApi) :
    BaseActivityLIfeCycle() {

    /** when the app last went to the background (elapsed realtime), 0 when it has not or its activity finished */
    var mAppBackgroundStartTime = 0L

    /** how long the app was last in the background, in ms */
    var mLastBackgroundDuration = 0L

    override fun onForeground(activity: Activity) {
        if (mAppBackgroundStartTime != 0L) {
            mLastBackgroundDuration = SystemClock.elapsedRealtime() - mAppBackgroundStartTime
            mAppBackgroundStartTime = 0L
        }
        Timber.d("onForeground() called with: activity = [$activity], background for $mLastBackgroundDuration ms")
    }
}
