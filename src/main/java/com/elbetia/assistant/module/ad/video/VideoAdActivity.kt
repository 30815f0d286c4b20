/*
 * Loads a rewarded ad and shows it as soon as a provider reports one loaded. Failing to show it,
 * or every provider failing, closes the screen. When the reward is reported, grant reads the
 * intent extras written by newIntent and either exchanges points for coins or adds coins, and then
 * RESULT_OK is set. The screen finishes when the ad closes, so the result reaches the caller at
 * that point.
 */
package com.elbetia.assistant.module.ad.video

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.elbetia.assistant.data.bean.profile.UserManager
import com.elbetia.assistant.databinding.ActivityVideoAdBinding
import com.elbetia.assistant.utils.SpHelper
import com.elbetia.assistant.utils.ToastHelper
import com.peldevia.base.arch.BaseActivity
import com.zalbetia.togetherad.core.helper.AdHelperReward
import com.zalbetia.togetherad.core.listener.RewardListener

/**
 * Plays a rewarded video; when the provider reports the reward it grants what the start said and
 * sets RESULT_OK. Closes with the video (or when no provider has one).
 */
class VideoAdActivity : BaseActivity<ActivityVideoAdBinding>() {

    companion object {
        private const val KEY_SPEED_CLICK = "speed_click"
        private const val KEY_REQUEST_CODE = "request_code"
        private const val KEY_TYPE = "type"

        /** request code of the points-to-coins exchange */
        const val REQUEST_EXCHANGE = 111

        /**
         * [speedClick]: exchange points for coins to pay a download speed-up; [flag]: passed false by
         * every caller, no meaning; [requestCode] [REQUEST_EXCHANGE]: exchange points for coins; [type] 5, 6, 7, 8:
         * unlock (like, comment, follow, chat) with UserManager.WATCH_VIDEO_COIN coins, the 100 the
         * unlock dialogs ask for; 3 (double claim) and 100 (one more video page) are granted by their
         * callers before the ad starts.
         */
        @Suppress("UNUSED_PARAMETER")
        fun start(context: Context, speedClick: Boolean = false, flag: Boolean = false, requestCode: Int = 0, type: Int = 0) {
            val intent = newIntent(context, speedClick, requestCode, type)
            // A non-Activity context has no task to start into, so Android requires this flag
            // there.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** the fragment gets RESULT_OK under [requestCode] once the reward is granted */
        fun start(fragment: Fragment, requestCode: Int) {
            // Type is 0 here, so grant acts only when requestCode is REQUEST_EXCHANGE. Any other
            // code still gets RESULT_OK once the reward is reported, with nothing granted.
            fragment.startActivityForResult(newIntent(fragment.requireContext(), false, requestCode, 0), requestCode)
        }

        private fun newIntent(context: Context, speedClick: Boolean, requestCode: Int, type: Int) =
            Intent(context, VideoAdActivity::class.java)
                .putExtra(KEY_SPEED_CLICK, speedClick)
                .putExtra(KEY_REQUEST_CODE, requestCode)
                .putExtra(KEY_TYPE, type)
    }

    private var mAdHelperReward: AdHelperReward? = null

    override fun isSupportToolbar(): Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        mAdHelperReward = AdHelperReward(this, "reward", null, object : RewardListener {
            override fun onAdLoaded(providerType: String?) {
                // show() returning false, or the helper being null, both close the screen at once.
                if (mAdHelperReward?.show() != true) finish()
            }

            override fun onAdFailedAll() {
                ToastHelper.toast(this@VideoAdActivity, "暂无广告，请稍后再试")
                finish()
            }

            // If no reward is reported before the ad closes, the result stays at the default
            // RESULT_CANCELED.
            override fun onAdRewarded(providerType: String?) {
                grant()
                setResult(RESULT_OK)
            }

            override fun onAdClose(providerType: String?) {
                finish()
            }
        })
        // load runs after the field is assigned, so the listener's callbacks can reach
        // mAdHelperReward.
        mAdHelperReward?.load()
    }

    private fun grant() {
        val type = intent.getIntExtra(KEY_TYPE, 0)
        when {
            // The exchange branch is checked first. So a start for an exchange or a speed-up turns
            // points into coins and gives no type reward, even when type is 5 to 8.
            intent.getIntExtra(KEY_REQUEST_CODE, 0) == REQUEST_EXCHANGE || intent.getBooleanExtra(KEY_SPEED_CLICK, false) -> {
                val coins = SpHelper.exchangeIntegral(this)
                // A result of 0 or less shows no toast.
                if (coins > 0) ToastHelper.toast(this, "兑换成功，获得${coins}金币")
            }
            // Types 0, 3, 100 and any other value outside 5..8 grant nothing here.
            type in 5..8 -> SpHelper.addAmount(this, UserManager.WATCH_VIDEO_COIN)
        }
    }
}
