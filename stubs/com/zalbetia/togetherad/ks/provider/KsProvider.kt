// Stand-in for TogetherAd's Kuaishou (ks) provider and the Kuaishou ad SDK behind it. The ad unit
// id of an alias comes from TogetherAdKs.idMapKs; an alias without one fails, as the SDK rejects
// an empty unit id. Ads are plain views; a rewarded video is a countdown overlay that reports its
// reward only through the listener, and grants nothing itself.
package com.zalbetia.togetherad.ks.provider

import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.zalbetia.togetherad.core.helper.AdSize
import com.zalbetia.togetherad.core.listener.BannerListener
import com.zalbetia.togetherad.core.listener.NativeListener
import com.zalbetia.togetherad.core.listener.RewardListener
import com.zalbetia.togetherad.core.provider.BaseAdProvider
import com.zalbetia.togetherad.ks.TogetherAdKs

class KsProvider : BaseAdProvider() {

    companion object {
        /** Length of a rewarded video; the reward is reported when it has played this long. */
        const val REWARD_VIDEO_SECONDS = 15
    }

    private val mHandler = Handler(Looper.getMainLooper())
    private var mBannerView: View? = null
    private var mBannerDestroyed = false
    private var mRewardType: String? = null
    private var mRewardListener: RewardListener? = null

    private fun adView(activity: Activity, text: String) = TextView(activity).apply {
        this.text = text
        gravity = Gravity.CENTER
        setTextColor(Color.DKGRAY)
        setBackgroundColor(Color.LTGRAY)
    }

    private fun dp(activity: Activity, value: Int) = (value * activity.resources.displayMetrics.density).toInt()

    override fun showBannerAd(
        activity: Activity, adProviderType: String, alias: String, container: ViewGroup,
        listener: BannerListener, adSize: AdSize?
    ) {
        listener.onAdStartRequest(adProviderType)
        val adId = TogetherAdKs.idMapKs[alias]
        mHandler.post {
            if (mBannerDestroyed) return@post
            if (adId.isNullOrEmpty()) {
                listener.onAdFailed(adProviderType, "no ad unit id for $alias")
                return@post
            }
            val info = mapOf<String, Any>("alias" to alias, "adId" to adId)
            val view = adView(activity, "广告 $adId").apply {
                setOnClickListener { listener.onAdClicked(adProviderType, info) }
            }
            val params = if (adSize == null) {
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            } else {
                ViewGroup.LayoutParams(dp(activity, adSize.width), dp(activity, adSize.height))
            }
            container.removeAllViews()
            container.addView(view, params)
            mBannerView = view
            listener.onAdLoaded(adProviderType, info)
            listener.onAdExpose(adProviderType)
        }
    }

    override fun destroyBannerAd() {
        mBannerDestroyed = true
        mBannerView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        mBannerView = null
    }

    override fun showVideoFeedTemplateAd(
        activity: Activity, adProviderType: String, alias: String, container: ViewGroup,
        listener: NativeListener, extra: Map<String, Any>?
    ) {
        listener.onAdStartRequest(adProviderType)
        val adId = TogetherAdKs.idMapKs[alias]
        mHandler.post {
            if (adId.isNullOrEmpty()) {
                listener.onAdFailed(adProviderType, "no ad unit id for $alias")
                return@post
            }
            val info = mapOf<String, Any>("alias" to alias, "adId" to adId)
            val view = adView(activity, "视频广告 $adId").apply {
                setOnClickListener { listener.onAdClicked(adProviderType, info) }
            }
            val height = (extra?.get("height") as? Int)?.takeIf { it > 0 } ?: ViewGroup.LayoutParams.MATCH_PARENT
            container.removeAllViews()
            container.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
            listener.onAdLoaded(adProviderType, listOf<Any>(view))
            listener.onAdLoaded(adProviderType, info)
        }
    }

    override fun requestRewardAd(activity: Activity, adProviderType: String, alias: String, listener: RewardListener) {
        listener.onAdStartRequest(adProviderType)
        val adId = TogetherAdKs.idMapKs[alias]
        // Only a missing or empty unit id fails here. The Kuaishou SDK can also fail a request
        // that has a valid unit id, for example on a network error or when no ad is available, and
        // such failures never occur in this stub.
        mHandler.post {
            if (adId.isNullOrEmpty()) {
                listener.onAdFailed(adProviderType, "no ad unit id for $alias")
                return@post
            }
            mRewardType = adProviderType
            mRewardListener = listener
            listener.onAdLoaded(adProviderType)
        }
    }

    /**
     * Covers the activity with the video: a countdown of REWARD_VIDEO_SECONDS, then onAdRewarded.
     * The close button reports onAdClose (before the end: without the reward). A loaded video
     * plays once.
     */
    override fun showRewardAd(activity: Activity): Boolean {
        val type = mRewardType ?: return false
        val listener = mRewardListener ?: return false
        mRewardType = null
        mRewardListener = null
        val root = activity.findViewById<ViewGroup>(android.R.id.content) ?: return false

        val overlay = FrameLayout(activity).apply {
            setBackgroundColor(Color.BLACK)
            isClickable = true
        }
        val countdown = TextView(activity).apply {
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
        }
        val close = TextView(activity).apply {
            text = "关闭"
            setTextColor(Color.WHITE)
            setPadding(dp(activity, 16), dp(activity, 16), dp(activity, 16), dp(activity, 16))
        }
        overlay.addView(countdown, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        overlay.addView(close, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))

        var remaining = REWARD_VIDEO_SECONDS
        var closed = false
        val tick = object : Runnable {
            override fun run() {
                if (closed || activity.isFinishing || activity.isDestroyed) return
                if (remaining > 0) {
                    countdown.text = "${remaining}秒后获得奖励"
                    remaining--
                    mHandler.postDelayed(this, 1000L)
                } else {
                    countdown.text = "已获得奖励"
                    listener.onAdRewarded(type)
                }
            }
        }
        close.setOnClickListener {
            closed = true
            mHandler.removeCallbacks(tick)
            root.removeView(overlay)
            listener.onAdClose(type)
        }
        root.addView(overlay, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        listener.onAdShow(type)
        tick.run()
        return true
    }
}
