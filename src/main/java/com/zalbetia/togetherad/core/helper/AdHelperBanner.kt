/*
 * Shows banner ads with fallback. Each attempt picks a provider type by weight and builds it by
 * reflection; on failure, it recurses with that type removed, so the map shrinks with every retry.
 * Every provider built is kept, so destroy can release them all.
 */
package com.zalbetia.togetherad.core.helper

import android.app.Activity
import android.view.ViewGroup
import com.zalbetia.togetherad.core.TogetherAd
import com.zalbetia.togetherad.core.listener.BannerListener
import com.zalbetia.togetherad.core.provider.BaseAdProvider
import com.zalbetia.togetherad.core.utils.AdRandomUtil
import com.zalbetia.togetherad.core.utils.AdType

/**
 * Shows banners: picks a provider by ratio, and when it fails retries without it until none is
 * left (then onAdFailedAll). One helper may serve several containers; destroy() removes them all.
 */
class AdHelperBanner : BaseHelper() {

    private val mProviders = mutableListOf<BaseAdProvider>()

    /** A null [ratioMap] means TogetherAd.publicProviderRatio. */
    fun show(
        activity: Activity,
        alias: String,
        ratioMap: Map<String, Int>? = null,
        container: ViewGroup,
        bannerListener: BannerListener,
        adSize: AdSize? = null
    ) {
        val ratio = ratioMap ?: TogetherAd.publicProviderRatio
        val providerType = AdRandomUtil.getRandomAdProvider(ratio, AdType.banner, activity)
        if (providerType.isNullOrEmpty()) {
            bannerListener.onAdFailedAll()
            return
        }
        val provider = newProvider(providerType)
        if (provider == null) {
            // A type whose class cannot be built is skipped just like a failed load, without
            // telling the listener.
            show(activity, alias, filterType(ratio, providerType), container, bannerListener, adSize)
            return
        }
        mProviders.add(provider)
        // Delegation passes every callback through unchanged except onAdFailed, which also starts
        // the next attempt in the same container.
        provider.showBannerAd(activity, providerType, alias, container, object : BannerListener by bannerListener {
            override fun onAdFailed(adId: String?, message: String?) {
                bannerListener.onAdFailed(adId, message)
                show(activity, alias, filterType(ratio, providerType), container, bannerListener, adSize)
            }
        }, adSize)
    }

    /**
     * Releases every provider built by this helper, failed attempts included, then forgets them.
     */
    fun destroy() {
        mProviders.forEach { it.destroyBannerAd() }
        mProviders.clear()
    }
}
