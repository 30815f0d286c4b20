/*
 * Shows one channel of a content feed. It reads the channel id from its arguments and fetches or
 * creates a 16-character user id kept in shared preferences. Then it builds a CpuAdView for that
 * channel and id. The view's listener moves the view model from loading to normal on the first
 * impression, or to error on a load failure, and reports clicks to analytics. Finally the fragment
 * requests data and places the view in appContent.
 */
package com.elbetia.assistant.module.home.news

import android.content.Context
import android.os.Bundle
import android.view.View
import com.baidu.mobads.sdk.api.CPUWebAdRequestParam
import com.baidu.mobads.sdk.api.CpuAdView
import com.baidu.mobstat.StatService
import com.elbetia.assistant.data.Constants
import com.elbetia.assistant.databinding.FragmentNewsTemplateBinding
import com.elbetia.assistant.utils.AppHelper
import com.zalbetia.togetherad.baidu.TogetherAdBaidu
import com.zalbetia.togetherad.core.TogetherAd
import com.peldevia.base.arch.BaseVMFragment
import java.util.UUID
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class NewsUseTemplateFragment : BaseVMFragment<FragmentNewsTemplateBinding, NewsUseTemplateViewModel>() {

    override val mViewModel: NewsUseTemplateViewModel by viewModel()
    override fun isSupportToolbar(): Boolean = false
    /**
     * Assigned in onFragmentCreated; reading it before then throws.
     */
    lateinit var mCpuView: CpuAdView

    companion object {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        // Stays in loading until the listener reports an ad or content impression, or an error.
        mViewModel.setStateLoading("加载中...")
        // NewsTabFragment's adapter supplies this key when it creates the page.
        val channelId = arguments?.getInt("INTENT_KEY_NEWS_CHANNEL_ID")
        // Persistent per-install user id for the content feed
        val id = view.context.getSharedPreferences("NewsFragmentTemplate", Context.MODE_PRIVATE).run {
            var outerId = getString("outerId", null)
            // An empty stored value is replaced too, not just a missing one.
            if (outerId.isNullOrEmpty()) {
                // Removing the dashes leaves 32 hex characters, and the first 16 are kept; for
                // example, "123e4567-e89b-12d3-a456-426614174000" becomes "123e4567e89b12d3".
                outerId = UUID.randomUUID().toString().replace("-", "").substring(0, 16)
                // apply() writes in the background, while the local value is used right away.
                edit().putString("outerId", outerId).apply()
            }
            // outerId is non-null here because it was either read as non-empty or just assigned.
            outerId!!
        }

        val cpuAdRequestParam = CPUWebAdRequestParam.Builder()
            .setCustomUserId(id)
            .build()

        mCpuView = CpuAdView(activity, TogetherAdBaidu.mAppId, channelId!!, cpuAdRequestParam,  object : CpuAdView.CpuAdViewInternalStatusListener {
            override fun onAdImpression(impressionAdNums: String?) {
                mViewModel.setStateNormal()
                Timber.d("onAdImpression() called with: impressionAdNums = [$impressionAdNums]")
            }

            override fun onContentImpression(impressionContentNums: String?) {
                Timber.d("onContentImpression() called with: impressionContentNums = [$impressionContentNums]")
                mViewModel.setStateNormal()
            }

            override fun loadDataError(message: String?) {
                Timber.d("loadDataError, message: $message")
                // A null message produces an Exception with a null message.
                mViewModel.setStateError(Exception(message))
            }

            override fun onAdClick() {
                Timber.d("onAdClick: ")
                context?.run {
                    StatService.onEvent(this, "news_ad_click", AppHelper.getPackAppId(this).toString(), 1, null)
                }
                // Ad clicks also go to TogetherAd's event reporter when one is set, with an empty
                // map; content clicks go only to StatService.
                TogetherAd.mAdEventReport?.onAdClick(Constants.AdProviderType.BAIDU.type, mapOf())
            }

            override fun onContentClick() {
                Timber.d("onContentClick: ")
                context?.run {
                    StatService.onEvent(this, "news_content_click", AppHelper.getPackAppId(this).toString(), 1, null)
                }
            }

        })

        mCpuView.requestData()
        // Clearing first means the container holds only this CpuAdView, even if the view is
        // rebuilt.
        mViewBinding.appContent.removeAllViews()
        mViewBinding.appContent.addView(mCpuView)
    }
}
