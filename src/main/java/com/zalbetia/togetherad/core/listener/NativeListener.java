/*
 * Callback for native and template ads. Only the map forms of onAdLoaded and onAdClicked have
 * defaults, so implementors must supply every other method, and keeping a default is what sends
 * that event to the global report.
 */
package com.zalbetia.togetherad.core.listener;

import com.zalbetia.togetherad.core.TogetherAd;

import java.util.List;
import java.util.Map;

/**
 * Native / template ad callbacks. The info forms of onAdLoaded and onAdClicked report to
 * TogetherAd.mAdEventReport unless an implementor replaces them without calling super.
 */
public interface NativeListener {
    void onAdStartRequest(String providerType);

    /** The loaded ads (for a template ad, the views put in the container). */
    void onAdLoaded(String providerType, List<Object> adList);

    default void onAdLoaded(String providerType, Map<String, Object> adInfo) {
        // The report is read at call time, so one set later still takes effect; with none set, the
        // event is dropped.
        AdEventReport report = TogetherAd.INSTANCE.getMAdEventReport();
        if (report != null) report.onAdLoaded(providerType, adInfo);
    }

    default void onAdClicked(String providerType, Map<String, Object> adInfo) {
        AdEventReport report = TogetherAd.INSTANCE.getMAdEventReport();
        if (report != null) report.onAdClick(providerType, adInfo);
    }

    void onAdFailed(String providerType, String failedMsg);

    /** Every provider in the ratio map failed (or none was left to try). */
    void onAdFailedAll();
}
