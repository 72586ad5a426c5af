// Stand-in for the Supersonic ad SDK's listener type (an ad service that can't be had here).
package com.supersonicads.sdk.listeners;

public interface OnInterstitialListener {
    void onISInitSuccess();

    void onISInitFail(String errorDescription);

    void onISLoaded();

    void onISLoadedFail(String errorDescription);

    void onISAdClosed();

    void onISGeneric(String event, String description);
}
