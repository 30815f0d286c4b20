/*
 * Holds the shared header state for a fragment: a title LiveData and a click listener for the coin
 * views. A click on either coin view logs an event and shows a dialog with the current points.
 * Confirming the dialog logs a second event and starts the video ad activity for a result that
 * returns to the hosting fragment.
 */
package com.elbetia.assistant.module.home.commonheader

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.baidu.mobstat.StatService
import com.elbetia.assistant.R
import com.elbetia.assistant.module.ad.video.VideoAdActivity
import com.elbetia.assistant.module.splash.CommonDialog
import com.elbetia.assistant.utils.SpHelper
import com.peldevia.base.arch.BaseFragment
import com.peldevia.base.arch.BaseViewModel

class CommonHeaderViewModel(val fragment: BaseFragment<*>, application: Application) :
    BaseViewModel(application) {

    /**
     * Starts as the app label from the package manager, or null if that lookup throws; hosts can
     * overwrite it, as FileListFragment does.
     */
    val lTitle = MutableLiveData(
        try {
            mApplication.packageManager.getApplicationLabel(mApplication.applicationInfo).toString()
        } catch (e: Exception) {
            null
        }
    )

    /**
     * Clicks from any other view id are ignored.
     */
    val headOnClickListener: View.OnClickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.ivCoins, R.id.btnCoins -> {
                showExchangeDialog()
            }
        }
    }

    fun showExchangeDialog() {
        // context!! throws if the fragment is detached when the button is tapped; the confirm
        // action checks for null before its own event.
        StatService.onEvent(fragment.context!!, "click", "顶部兑换", 1, null)
        // The points value is read when the message is built, so the dialog shows the count at
        // click time.
        CommonDialog(
            title = "积分兑换成金币",
            msg = "你当前拥有${SpHelper.oIntegral.mValue}积分，观看广告可将${SpHelper.oIntegral.mValue}积分兑换成金币",
            dialogAction = {
                if (fragment.context != null) {
                    StatService.onEvent(fragment.context!!, "open_video_ad", "顶部兑换", 1, null)
                    // The result comes back to the fragment under this request code.
                    VideoAdActivity.start(fragment, requestCode = VideoAdActivity.REQUEST_EXCHANGE)
                }
                true
            },
            cancelable = true
        ).show(
            fragment.childFragmentManager.beginTransaction(),
            CommonDialog::class.java.simpleName
        )
    }

}
