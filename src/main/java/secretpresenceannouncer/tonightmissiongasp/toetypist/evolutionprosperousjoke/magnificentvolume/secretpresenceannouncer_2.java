package secretpresenceannouncer.tonightmissiongasp.toetypist.evolutionprosperousjoke.magnificentvolume;

import android.app.Activity;

/**
 * The platform handle: the activity that TGPlatform's calls are made with.
 */
public class secretpresenceannouncer_2 {
    public Activity activity;

    public secretpresenceannouncer_2(Activity activity) {
        this.activity = activity;
    }
}
