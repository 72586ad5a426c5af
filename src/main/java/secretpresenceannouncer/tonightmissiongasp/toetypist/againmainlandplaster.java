package secretpresenceannouncer.tonightmissiongasp.toetypist;

/**
 * Run on a new thread after a long pause: restarts the launcher.
 */
public class againmainlandplaster implements Runnable {
    private final mechanicallyequalitybadly controller;

    public againmainlandplaster(mechanicallyequalitybadly controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.activity.restartLauncher();
    }
}
