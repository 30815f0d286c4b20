/*
 * Sink for ad events; the native listener's default methods call it when one is set.
 */
package com.zalbetia.togetherad.core.listener;

import java.util.Map;

/** Where ad events are reported (TogetherAd.mAdEventReport). */
public interface AdEventReport {
    void onAdClick(String providerType, Map<String, Object> adInfo);

    void onAdLoaded(String providerType, Map<String, Object> adInfo);
}
