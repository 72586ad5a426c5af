package secretpresenceannouncer.tonightmissiongasp.toetypist;

import android.content.DialogInterface;

/**
 * OK of the game screen's quit dialog: quits the game by finishing the game screen.
 */
public class explodetransformationcheat implements DialogInterface.OnClickListener {
    private final mechanicallyequalitybadly controller;

    public explodetransformationcheat(mechanicallyequalitybadly controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        controller.activity.finish();
    }
}
