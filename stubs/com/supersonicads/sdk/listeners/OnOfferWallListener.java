// Stand-in for the Supersonic ad SDK's listener type (an ad service that can't be had here).
package com.supersonicads.sdk.listeners;

public interface OnOfferWallListener {
    void onOWShowSuccess();

    void onOWShowFail(String error);

    void onOWGeneric(String event, String description);

    boolean onOWAdCredited(int credits, int totalCredits, boolean totalCreditsFlag);

    void onGetOWCreditsFailed(String error);

    void onOWAdClosed();
}
