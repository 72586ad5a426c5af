// Stand-in for the TGPlatform game platform SDK (sign-in and payments), which can't be had here:
// one instance that logs each call with its arguments.
package ru.threeguns.engine;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class TGPlatform {
    private static final TGPlatform instance = new TGPlatform();

    public static TGPlatform getInstance() {
        return instance;
    }

    private void log(String call, Activity activity) {
        Log.d("TGPlatform", call + " " + activity);
    }

    public void onActivityStart(Activity activity) {
        log("onActivityStart", activity);
    }

    public void onActivityResume(Activity activity) {
        log("onActivityResume", activity);
    }

    public void onActivityPause(Activity activity) {
        log("onActivityPause", activity);
    }

    public void onActivityStop(Activity activity) {
        log("onActivityStop", activity);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        log("onActivityResult " + requestCode + " " + resultCode + " " + data, activity);
    }

    public void releaseToolbar(Activity activity) {
        log("releaseToolbar", activity);
    }

    public void release() {
        Log.d("TGPlatform", "release");
    }

    public void onBackPressed(Activity activity) {
        log("onBackPressed", activity);
    }
}
