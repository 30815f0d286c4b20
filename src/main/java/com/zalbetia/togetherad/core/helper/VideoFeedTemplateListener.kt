/*
 * Wraps a caller's native-ad listener for one template attempt. It forwards every event and keeps
 * that attempt's arguments so a failure can start the next attempt. When the listener is null,
 * events are dropped but fallback still runs.
 */
package com.zalbetia.togetherad.core.helper

import android.app.Activity
import android.view.ViewGroup
import com.zalbetia.togetherad.core.listener.NativeListener

/**
 * The callback AdHelperVideoFeed gives a provider: passes events on to [listener], and on a
 * failure retries without [provider].
 */
class VideoFeedTemplateListener(
    private val listener: NativeListener?,
    private val provider: String,
    private val ratioMap: Map<String, Int>,
    private val activity: Activity,
    private val alias: String,
    private val extra: Map<String, Any>?,
    private val container: ViewGroup
) : NativeListener {

    override fun onAdStartRequest(providerType: String?) {
        listener?.onAdStartRequest(providerType)
    }

    override fun onAdLoaded(providerType: String?, adList: List<Any>?) {
        listener?.onAdLoaded(providerType, adList)
    }

    /**
     * The caller's listener decides about reporting; if it keeps the default, the event reaches
     * the global report.
     */
    override fun onAdLoaded(providerType: String?, adInfo: Map<String, Any>?) {
        listener?.onAdLoaded(providerType, adInfo)
    }

    override fun onAdClicked(providerType: String?, adInfo: Map<String, Any>?) {
        listener?.onAdClicked(providerType, adInfo)
    }

    override fun onAdFailed(providerType: String?, failedMsg: String?) {
        listener?.onAdFailed(providerType, failedMsg)
        // The retry reuses the same container, extras and listener, with the failed provider
        // removed from the weights.
        AdHelperVideoFeed.showTemplate(
            activity, alias, AdHelperVideoFeed.filterType(ratioMap, provider), extra, container, listener
        )
    }

    override fun onAdFailedAll() {
        listener?.onAdFailedAll()
    }
}
