// Stand-in for the Supersonic ad SDK's factory (an ad service that can't be had here).
package com.supersonicads.sdk;

import android.app.Activity;
import android.util.Log;

public class SSAFactory {
    private static final String TAG = "SSAFactory";

    public static SSAPublisher getPublisherInstance(Activity activity) {
        Log.d(TAG, "getPublisherInstance " + activity);
        return new SSAPublisher();
    }

    public static SSAPublisher getPublisherTestInstance(Activity activity, String domain, int debugMode) {
        Log.d(TAG, "getPublisherTestInstance " + activity + " " + domain + " " + debugMode);
        return new SSAPublisher();
    }

    public static SSAAdvertiser getAdvertiserInstance() {
        return new SSAAdvertiser();
    }
}
