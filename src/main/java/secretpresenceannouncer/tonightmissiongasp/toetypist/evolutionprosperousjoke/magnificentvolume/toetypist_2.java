package secretpresenceannouncer.tonightmissiongasp.toetypist.evolutionprosperousjoke.magnificentvolume;

import ru.threeguns.engine.TGPlatform;

/**
 * The SDK callback of the "HH" platform.
 */
public class toetypist_2 implements secretpresenceannouncer.tonightmissiongasp.toetypist.evolutionprosperousjoke.toetypist_2 {
    private final secretpresenceannouncer_2 handle;

    public toetypist_2(secretpresenceannouncer_2 handle) {
        this.handle = handle;
    }

    /** Hands the back press to TGPlatform. */
    public void onBackPressed() {
        TGPlatform.getInstance().onBackPressed(handle.activity);
    }
}
