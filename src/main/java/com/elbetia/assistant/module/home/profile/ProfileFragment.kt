/*
 * Profile tab fragment that binds itself into its layout. When ads are enabled, it loads one
 * banner into the ad container, sized from the screen width. The banner helper is created with the
 * fragment, filled in onFragmentCreated and released in onDestroy, so the same helper serves every
 * view the fragment creates until then. Only the load and click callbacks forward to AppHelper;
 * the others do nothing.
 */
package com.elbetia.assistant.module.home.profile

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.elbetia.assistant.data.bean.profile.UserManager
import com.elbetia.assistant.databinding.FragmentProfileBinding
import com.elbetia.assistant.utils.AppHelper
import com.zalbetia.togetherad.core.helper.AdHelperBanner
import com.zalbetia.togetherad.core.helper.AdSize
import com.zalbetia.togetherad.core.listener.BannerListener
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.peldevia.base.arch.BaseFragment

class ProfileFragment : BaseFragment<FragmentProfileBinding>() {

    override fun isSupportToolbar(): Boolean {
        return false
    }

    /**
     * Opens WithdrawActivity with the host activity as context; the View parameter fits a
     * click-handler signature and is not read.
     */
    fun onClickWithdraw(view: View) {
        startActivity(Intent(activity, WithdrawActivity::class.java))
    }

    val mHelperBanner = AdHelperBanner()

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {

        // The lifecycle owner lets observable data bound in the layout update, and the component
        // variable exposes this fragment to the layout's binding expressions.
        mViewBinding.lifecycleOwner = this
        mViewBinding.component = this

        if (UserManager.mAdIsOpen) {
            // Banner is screen width in dp minus margins, with a 2:1 aspect ratio
            val width = QMUIDisplayHelper.px2dp(context, QMUIDisplayHelper.getScreenWidth(context)) - 40
            // Example: a 1080 px screen at density 3 gives 360 dp, so width is 320 and height is
            // 160.
            val height = width / 2
            mHelperBanner.show(
                    activity!!,
                    "banner2_1",
                    null,
                    mViewBinding.adContainer,
                    object : BannerListener {
                        override fun onAdLoaded(adId: String?, adInfo: Map<String, Any>?) {
                            AppHelper.onAdLoaded(adId, adInfo)
                        }
                        override fun onAdClicked(adId: String?, adInfo: Map<String, Any>?) {
                            AppHelper.onAdClicked(adId, adInfo)
                        }

                        override fun onAdStartRequest(adId: String?) {}
                        override fun onAdExpose(adId: String?) {}
                        override fun onAdClose(adId: String?) {}
                        // Load failures are ignored, so the container stays visible with whatever
                        // it already holds.
                        override fun onAdFailed(adId: String?, errorMsg: String?) {}
                        override fun onAdFailedAll() {}
                    },
                    AdSize(width, height))
        } else {
            // With ads off, GONE removes the container from layout so it takes no space.
            mViewBinding.adContainer.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The banner is released only when the fragment itself is destroyed, not when just its
        // view is torn down.
        mHelperBanner.destroy()
        super.onDestroy()
    }
}
