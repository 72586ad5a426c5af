package secretpresenceannouncer.tonightmissiongasp.toetypist;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.lormeno.dragonball.MainActivity;

/**
 * Activity callbacks registered by both Application classes. They pause and resume the game as
 * the game screen pauses and resumes; other activities and events are left alone.
 */
public class toetypist_2 implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityPaused(Activity activity) {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).pauseGame();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).resumeGame();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
