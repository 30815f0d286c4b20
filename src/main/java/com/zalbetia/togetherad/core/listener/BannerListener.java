/*
 * Callbacks a banner provider drives; AdHelperBanner wraps them so that onAdFailed also starts the
 * next provider.
 */
package com.zalbetia.togetherad.core.listener;

import java.util.Map;

/**
 * Banner callbacks. Java, so Kotlin implementors may declare the parameters nullable or not.
 * adId is the provider type that served (or failed) the request.
 */
public interface BannerListener {
    void onAdStartRequest(String adId);

    void onAdLoaded(String adId, Map<String, Object> info);

    /**
     * Called for each single failed attempt; onAdFailedAll follows only when the picker returns no
     * type.
     */
    void onAdFailed(String adId, String message);

    /** Every provider in the ratio map failed (or none was left to try). */
    void onAdFailedAll();

    void onAdClicked(String adId, Map<String, Object> info);

    void onAdClose(String adId);

    void onAdExpose(String adId);
}
