package com.zalbetia.togetherad.core.provider

import android.app.Activity
import android.view.ViewGroup
import com.zalbetia.togetherad.core.helper.AdSize
import com.zalbetia.togetherad.core.listener.BannerListener
import com.zalbetia.togetherad.core.listener.NativeListener
import com.zalbetia.togetherad.core.listener.RewardListener

/**
 * One ad platform. Helpers create a new instance per request (public no-argument constructor) and
 * learn the outcome only through the listener; a failure reported there makes the helper retry
 * without this provider.
 */
abstract class BaseAdProvider {

    /** Loads a banner for [alias] into [container] ([adSize] in dp, null for the container's width). */
    abstract fun showBannerAd(
        activity: Activity,
        adProviderType: String,
        alias: String,
        container: ViewGroup,
        listener: BannerListener,
        adSize: AdSize?
    )

    /** Removes the banner this provider showed. */
    abstract fun destroyBannerAd()

    /** Loads a video feed template ad for [alias] into [container]. */
    abstract fun showVideoFeedTemplateAd(
        activity: Activity,
        adProviderType: String,
        alias: String,
        container: ViewGroup,
        listener: NativeListener,
        extra: Map<String, Any>?
    )

    /** Loads a rewarded video for [alias]; onAdLoaded says it can be shown. */
    abstract fun requestRewardAd(activity: Activity, adProviderType: String, alias: String, listener: RewardListener)

    /** Plays the loaded rewarded video; false when none is loaded. */
    abstract fun showRewardAd(activity: Activity): Boolean
}
