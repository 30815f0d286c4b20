/*
 * Tracks whether the app is in the foreground from activity resume and pause callbacks. A resume
 * calls onForeground only when switching from background and cancels any pending check. A pause
 * posts a delayed check; if no activity has resumed by then, the app is marked background and a
 * background start time is stored on the GlobalActivityLifeCycle this object must be.
 */
package com.peldevia.base

import android.app.Activity
import android.os.Handler
import android.os.SystemClock

import com.elbetia.assistant.GlobalActivityLifeCycle

import timber.log.Timber

//监听app进入前台切换后台事件
abstract class BaseActivityLIfeCycle : EmptyActivityLifecycleCallbacks() {

    /**
     * Milliseconds another activity has to resume after a pause; if A pauses and B resumes 300 ms
     * later, the check is removed and no background switch is recorded.
     */
    val CHECK_DELAY = 500L

    var foreground = false
    var paused = true

    var mCurrActivity: Activity? = null

    var check: Runnable? = null

    /**
     * The no-argument Handler binds to the Looper of the thread that creates this object, so
     * checks run there.
     */
    val handler = Handler()

    override fun onActivityResumed(activity: Activity) {
        mCurrActivity = activity
        if (!foreground) {
            onForeground(activity)
        }
        paused = false
        foreground = true

        if (check != null) {
            // Cancelling here is what keeps a switch between two activities from being reported as
            // going to background.
            handler.removeCallbacks(check!!)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        paused = true

        if (check != null) {
            handler.removeCallbacks(check!!)
        }

        /**
         * 因为从一个 Activity 开启另一个 Activity 时，方法执行是这样的
         *
         * execute onPause OtherActivity
         * execute onCreate OtherActivity
         * execute onStart OtherActivity
         * execute onResume OtherActivity
         * execute onStop MyActivity
         *
         * 只有当所有的 Activity 都 onStop 了，就说明应用已经进入后台了，
         * 也就是说 onPause 时，就算有其他 Activity 会执行，所以这里稍延时，进行判断
         */

        handler.postDelayed(Runnable {
            if (foreground && paused) {
                foreground = false

                // Throws ClassCastException unless the concrete subclass is a
                // GlobalActivityLifeCycle.
                val lifeCycle = this as GlobalActivityLifeCycle
                Timber.d("onBackground() called with: activity = [$activity] ${activity.isFinishing}")
                if (activity.isFinishing) {
                    // A finishing activity stores 0 instead of an elapsed-realtime timestamp.
                    lifeCycle.mAppBackgroundStartTime = 0L
                } else {
                    lifeCycle.mAppBackgroundStartTime = SystemClock.elapsedRealtime()
                }
            } else {
                onForeground(activity)
            }
        }.also { check = it }, CHECK_DELAY)
    }

    abstract fun onForeground(activity: Activity)
}
