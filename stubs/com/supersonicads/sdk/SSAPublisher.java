// Stand-in for the Supersonic ad SDK's publisher (an ad service that can't be had here). No ad
// network is reached: each call is logged, and each request that hands over a listener gets that
// listener's failure callback, as an ad service with nothing to show would answer.
package com.supersonicads.sdk;

import android.app.Activity;
import android.util.Log;

import com.supersonicads.sdk.listeners.OnInterstitialListener;
import com.supersonicads.sdk.listeners.OnOfferWallListener;
import com.supersonicads.sdk.listeners.OnRewardedVideoListener;

import java.util.Map;

public class SSAPublisher {
    private static final String TAG = "SSAPublisher";
    private static final String NO_ADS = "no ad network";

    public void initRewardedVideo(String applicationKey, String applicationUserId, Map<String, String> extraParameters, OnRewardedVideoListener listener) {
        Log.d(TAG, "initRewardedVideo " + applicationKey + " " + applicationUserId + " " + extraParameters);
        listener.onRVInitFail(NO_ADS);
    }

    public void initInterstitial(String applicationKey, String applicationUserId, Map<String, String> extraParameters, OnInterstitialListener listener) {
        Log.d(TAG, "initInterstitial " + applicationKey + " " + applicationUserId + " " + extraParameters);
        listener.onISInitFail(NO_ADS);
    }

    public void showOfferWall(String applicationKey, String applicationUserId, Map<String, String> extraParameters, OnOfferWallListener listener) {
        Log.d(TAG, "showOfferWall " + applicationKey + " " + applicationUserId + " " + extraParameters);
        listener.onOWShowFail(NO_ADS);
    }

    public void getOfferWallCredits(String applicationKey, String applicationUserId, OnOfferWallListener listener) {
        Log.d(TAG, "getOfferWallCredits " + applicationKey + " " + applicationUserId);
        listener.onGetOWCreditsFailed(NO_ADS);
    }

    public void showRewardedVideo() {
        Log.d(TAG, "showRewardedVideo");
    }

    public void loadInterstitial() {
        Log.d(TAG, "loadInterstitial");
    }

    public void showInterstitial() {
        Log.d(TAG, "showInterstitial");
    }

    public void onResume(Activity activity) {
        Log.d(TAG, "onResume " + activity);
    }

    public void onPause(Activity activity) {
        Log.d(TAG, "onPause " + activity);
    }

    public void release(Activity activity) {
        Log.d(TAG, "release " + activity);
    }
}
