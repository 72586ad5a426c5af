// Stand-in for the Supersonic ad SDK's listener type (an ad service that can't be had here).
package com.supersonicads.sdk.listeners;

public interface OnGenericFunctionListener {
    void onGFSuccess();

    void onGFFail(String error);
}
