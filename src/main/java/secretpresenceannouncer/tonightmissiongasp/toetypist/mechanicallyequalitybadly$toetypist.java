/*
 * Built with a controller and a flag and then run: true adds FLAG_KEEP_SCREEN_ON to the window of
 * the controller's activity, false clears it.
 */
package secretpresenceannouncer.tonightmissiongasp.toetypist;

import android.view.WindowManager;

/**
 * Runnable of MainActivity.runOnUi: keeps the game screen on, or lets it sleep.
 */
public class mechanicallyequalitybadly$toetypist implements Runnable {
    private final mechanicallyequalitybadly controller;
    private final boolean whetherOpen;

    public mechanicallyequalitybadly$toetypist(mechanicallyequalitybadly controller, boolean whetherOpen) {
        this.controller = controller;
        this.whetherOpen = whetherOpen;
    }

    @Override
    public void run() {
        // Adding a flag already set or clearing one not set leaves the window unchanged, so
        // repeated runs do no harm.
        if (whetherOpen) {
            controller.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            controller.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
