/*
 * Loads and plays one rewarded video with provider fallback. The public load starts from the given
 * or default weights, and the private load recurses with each failed or unbuildable type removed.
 * The provider of the latest attempt is kept so show can play it, and every callback is forwarded
 * to the caller's listener.
 */
package com.zalbetia.togetherad.core.helper

import android.app.Activity
import com.zalbetia.togetherad.core.TogetherAd
import com.zalbetia.togetherad.core.listener.RewardListener
import com.zalbetia.togetherad.core.provider.BaseAdProvider
import com.zalbetia.togetherad.core.utils.AdRandomUtil
import com.zalbetia.togetherad.core.utils.AdType

/**
 * Rewarded video: load() picks a provider by ratio (null [ratioMap] = TogetherAd.publicProviderRatio)
 * and retries without a failed one until none is left (onAdFailedAll); after onAdLoaded, show()
 * plays it. The reward comes only from the provider through onAdRewarded.
 */
class AdHelperReward(
    private val activity: Activity,
    private val alias: String,
    private val ratioMap: Map<String, Int>? = null,
    private val listener: RewardListener
) : BaseHelper() {

    private var mProvider: BaseAdProvider? = null

    fun load() {
        load(ratioMap ?: TogetherAd.publicProviderRatio)
    }

    private fun load(ratio: Map<String, Int>) {
        val providerType = AdRandomUtil.getRandomAdProvider(ratio, AdType.reward, activity)
        if (providerType.isNullOrEmpty()) {
            listener.onAdFailedAll()
            return
        }
        // An unbuildable class is skipped silently: with weights {A:2, B:1} and A unbuildable, the
        // retry uses {B:1}.
        val provider = newProvider(providerType) ?: return load(filterType(ratio, providerType))
        // Replaced on every attempt, so after a fallback, show uses the provider of the latest
        // attempt.
        mProvider = provider
        // Each callback is forwarded explicitly; only onAdFailed adds behaviour, reporting first
        // and then retrying.
        provider.requestRewardAd(activity, providerType, alias, object : RewardListener {
            override fun onAdStartRequest(type: String?) = listener.onAdStartRequest(type)
            override fun onAdLoaded(type: String?) = listener.onAdLoaded(type)
            override fun onAdFailed(type: String?, failedMsg: String?) {
                listener.onAdFailed(type, failedMsg)
                load(filterType(ratio, providerType))
            }
            override fun onAdFailedAll() = listener.onAdFailedAll()
            override fun onAdShow(type: String?) = listener.onAdShow(type)
            override fun onAdRewarded(type: String?) = listener.onAdRewarded(type)
            override fun onAdClose(type: String?) = listener.onAdClose(type)
        })
    }

    /** Plays the loaded video; false when none is loaded. */
    fun show(): Boolean = mProvider?.showRewardAd(activity) ?: false
}
