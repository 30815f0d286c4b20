/*
 * Callbacks through which a rewarded-video request reports its progress for each provider it
 * tries. Implementers must handle three of them: all providers failed, reward earned and video
 * closed. The others do nothing unless overridden.
 */
package com.zalbetia.togetherad.core.listener;

/**
 * Rewarded video callbacks. The reward is granted only by onAdRewarded, which a provider reports
 * when its video has played to the end; a video closed earlier reports onAdClose alone.
 */
public interface RewardListener {
    default void onAdStartRequest(String providerType) {}

    /** A video is ready: AdHelperReward.show() plays it. */
    default void onAdLoaded(String providerType) {}

    default void onAdFailed(String providerType, String failedMsg) {}

    /** Every provider in the ratio map failed (or none was left to try). */
    void onAdFailedAll();

    default void onAdShow(String providerType) {}

    void onAdRewarded(String providerType);

    void onAdClose(String providerType);
}
