// Stand-in for the Supersonic ad SDK's listener type (an ad service that can't be had here).
package com.supersonicads.sdk.listeners;

import com.supersonicads.sdk.data.AdUnitsReady;

public interface OnRewardedVideoListener {
    void onRVInitSuccess(AdUnitsReady adUnitsReady);

    void onRVInitFail(String errorDescription);

    void onRVNoMoreOffers();

    void onRVAdCredited(int credits);

    void onRVAdClosed();

    void onRVGeneric(String event, String description);
}
