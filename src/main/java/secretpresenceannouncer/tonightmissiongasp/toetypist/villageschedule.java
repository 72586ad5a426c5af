package secretpresenceannouncer.tonightmissiongasp.toetypist;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import com.lormeno.dragonball.LaunchActivity;
import com.lormeno.dragonball.MainActivity;

/**
 * The launcher. launch() runs off the UI thread, so each activity call is posted to
 * the launch screen's UI thread.
 */
public class villageschedule {
    private final LaunchActivity activity;

    public villageschedule(LaunchActivity activity) {
        this.activity = activity;
    }

    /**
     * Asks for LaunchActivity.allPermissions with request 111 while the storage permission is
     * missing; otherwise starts the game screen and finishes the launch screen.
     */
    public void launch() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    for (String permission : LaunchActivity.storagePermission) {
                        if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                            activity.requestPermissions(LaunchActivity.allPermissions, 111);
                            return;
                        }
                    }
                }
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }
        });
    }
}
