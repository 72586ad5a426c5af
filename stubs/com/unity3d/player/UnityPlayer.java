// Stand-in for Unity's player view (the engine can't be had here): it records the hosting
// activity, logs each call and shows a plain solid colour where the game would render.
package com.unity3d.player;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    private static final String TAG = "UnityPlayer";
    public static Activity currentActivity;

    public UnityPlayer(Activity activity) {
        super(activity);
        currentActivity = activity;
        setBackgroundColor(Color.rgb(0, 0, 139));
    }

    public void pause() {
        Log.d(TAG, "pause");
    }

    public void resume() {
        Log.d(TAG, "resume");
    }

    /** No game scripts run here, so the message is only logged. */
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.d(TAG, "UnitySendMessage " + gameObject + " " + methodName + " " + message);
    }
}
