/*
 * Handles taps on an integral reward prompt. Id 0 claims the base amount. Id 1 claims double, and
 * when AppHelper reports success it logs a stat event and opens a video ad with type 3.
 */
package com.elbetia.assistant.module.home.job

import android.content.Context
import android.view.View
import com.baidu.mobstat.StatService
import com.elbetia.assistant.module.ad.video.VideoAdActivity
import com.elbetia.assistant.utils.AppHelper

class IntegralRewardHandler(private val id : Int,
                                     private val amount : Int,
                                     private val context : Context?,
                                     private val jobType : JobType,
                                     private val result : CalculationResult) : Function1<View, Boolean> {
    override fun invoke(view: View): Boolean {
        when(this.id){
            0 -> {
                // Context must be non-null here because it is force-unwrapped. The claim result is
                // ignored, and true is returned either way.
                AppHelper.obtainIntegral(context!!, amount, jobType, result.remainingReceiverTimes)
                return true
            }
            1 -> {
                // For example, an amount of 10 requests 20. The event and the ad fire only when
                // obtainIntegral returns true.
                if (AppHelper.obtainIntegral(context!!, amount * 2, jobType, result.remainingReceiverTimes)) {
                    StatService.onEvent(context, "open_video_ad", "双倍领取", 1, null)
                    VideoAdActivity.start(context,
                        type = 3)
                }
                return true
            }
        }
        throw NullPointerException()
    }
}
