/*
 * Click handler that opens a video ad to unlock an action on the video list. Ids 0, 1 and 2 each
 * log an open_video_ad stat event with their own label and start VideoAdActivity with type 5, 6 or
 * 7.
 */
package com.elbetia.assistant.module.home.video

import android.view.View
import com.baidu.mobstat.StatService
import com.elbetia.assistant.module.ad.video.VideoAdActivity

class UnlockVideoAdHandler ( private val id : Int, private val fragment : VideoListFragment) : Function1<View, Boolean> {
    override fun invoke(view: View): Boolean {
        // The fragment must be attached, because its context and activity are force-unwrapped. Any
        // other id throws.
        when (id) {
            0 -> {
                StatService.onEvent(fragment.context!!, "open_video_ad", "解锁点赞", 1, null)
                VideoAdActivity.start(fragment.activity!!,
                    type = 5)
                return true
            }
            1 -> {
                StatService.onEvent(fragment.context!!, "open_video_ad", "解锁评论", 1, null)
                VideoAdActivity.start(fragment.activity!!,
                    type = 6)
                return true
            }
            2 -> {
                StatService.onEvent(fragment.context!!, "open_video_ad", "解锁关注", 1, null)
                VideoAdActivity.start(fragment.activity!!,
                    type = 7)
                return true
            }
        }
        throw NullPointerException()
    }
}
