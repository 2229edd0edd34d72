/**
 * Stand-in for the IronSource ad SDK, which no registry here serves: only what Game1Activity uses.
 * No ad network is asked: a load makes that ad ready at once and tells its listener, and a show
 * of a ready ad plays the listener's callbacks in order and uses the ad up.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;

import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.ArrayList;
import java.util.List;

public class IronSource {
    private static RewardedVideoListener rewardedVideoListener;
    private static InterstitialListener interstitialListener;
    private static final List<ImpressionDataListener> impressionDataListeners = new ArrayList<>();
    private static boolean rewardedVideoReady, interstitialReady;

    /** No ad network is reached, so the app key is not checked. */
    public static void init(Activity activity, String appKey) {
    }

    /** There is no advertising id service here. */
    public static String getAdvertiserId(Context context) {
        // The real SDK returns the device's advertising id here; this stub always returns an empty
        // string.
        return "";
    }

    public static void setUserId(String userId) {
    }

    public static void shouldTrackNetworkState(Context context, boolean track) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void addImpressionDataListener(ImpressionDataListener listener) {
        impressionDataListeners.add(listener);
    }

    public static void removeImpressionDataListener(ImpressionDataListener listener) {
        impressionDataListeners.remove(listener);
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoReady;
    }

    public static void loadRewardedVideo() {
        rewardedVideoReady = true;
        rewardedVideoListener.onRewardedVideoAvailabilityChanged(true);
    }

    public static void showRewardedVideo() {
        if (!rewardedVideoReady) {
            rewardedVideoListener.onRewardedVideoAdShowFailed(new IronSourceError(509, "No ads to show"));
            return;
        }
        rewardedVideoReady = false;
        rewardedVideoListener.onRewardedVideoAdOpened();
        rewardedVideoListener.onRewardedVideoAvailabilityChanged(false);
        rewardedVideoListener.onRewardedVideoAdStarted();
        rewardedVideoListener.onRewardedVideoAdEnded();
        impression();
        rewardedVideoListener.onRewardedVideoAdRewarded(new Placement("Reward", 1));
        rewardedVideoListener.onRewardedVideoAdClosed();
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    /**
     * The real SDK loads the interstitial from ad networks and reports readiness later. Here it is
     * ready at once, and onInterstitialAdReady is called before this method returns.
     */
    public static void loadInterstitial() {
        interstitialReady = true;
        interstitialListener.onInterstitialAdReady();
    }

    public static void showInterstitial() {
        if (!interstitialReady) {
            interstitialListener.onInterstitialAdShowFailed(new IronSourceError(509, "No ads to show"));
            return;
        }
        interstitialReady = false;
        interstitialListener.onInterstitialAdOpened();
        interstitialListener.onInterstitialAdShowSucceeded();
        impression();
        interstitialListener.onInterstitialAdClosed();
    }

    private static void impression() {
        for (ImpressionDataListener listener : impressionDataListeners) {
            listener.onImpressionSuccess(new ImpressionData());
        }
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    /** A banner load succeeds at once. */
    public static void loadBanner(IronSourceBannerLayout banner) {
        banner.listener.onBannerAdLoaded();
    }
}
