// Stand-in for the Supersonic ad SDK's advertiser (an ad service that can't be had here).
package com.supersonicads.sdk;

import android.app.Activity;
import android.util.Log;

public class SSAAdvertiser {
    public void reportAppStarted(Activity activity) {
        Log.d("SSAAdvertiser", "reportAppStarted " + activity);
    }
}
