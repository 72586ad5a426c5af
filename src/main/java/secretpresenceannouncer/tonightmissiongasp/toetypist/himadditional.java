package secretpresenceannouncer.tonightmissiongasp.toetypist;

/**
 * Runnable of MainActivity.runHimAdditional, the game's back key, run on the UI thread.
 */
public class himadditional implements Runnable {
    private final mechanicallyequalitybadly controller;

    public himadditional(mechanicallyequalitybadly controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.activity.onBackPressed();
    }
}
