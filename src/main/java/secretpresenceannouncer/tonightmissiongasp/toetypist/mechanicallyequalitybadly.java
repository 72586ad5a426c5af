package secretpresenceannouncer.tonightmissiongasp.toetypist;

import android.os.Bundle;

import com.llgame.SuperSaiyaWarrior.R;
import com.lormeno.dragonball.MainActivity;
import com.unity3d.player.UnityPlayer;

import secretpresenceannouncer.tonightmissiongasp.toetypist.evolutionprosperousjoke.magnificentvolume.secretpresenceannouncer_2;
import secretpresenceannouncer.tonightmissiongasp.toetypist.evolutionprosperousjoke.magnificentvolume.toetypist_2;
import secretpresenceannouncer.tonightmissiongasp.toetypist.evolutionprosperousjoke.villageschedule;

/**
 * The game controller of MainActivity: the Unity player as the screen's content, the platform
 * handle with its SDK holder, and the settings of the restart after a long pause.
 */
public class mechanicallyequalitybadly {
    public MainActivity singleinvitation;
    public UnityPlayer toetypist;
    public villageschedule twelfthsubmergeannounce;
    /** Time of the last pause in ms. */
    public long heavilymeter;
    /** 1: restart the launcher after a pause of tonightmissiongasp_3 seconds or longer; 0: never. */
    public int villageschedule_3;
    public int tonightmissiongasp_3;
    private secretpresenceannouncer_2 handle;

    public mechanicallyequalitybadly(MainActivity activity, Bundle savedInstanceState) {
        singleinvitation = activity;
        toetypist = new UnityPlayer(activity);
        activity.setContentView(toetypist);
        heavilymeter = System.currentTimeMillis();
        villageschedule_3 = activity.getResources().getInteger(R.integer.restart_after_pause);
        tonightmissiongasp_3 = activity.getResources().getInteger(R.integer.restart_after_seconds);
    }

    /**
     * The platform handle, made with the SDK holder on the first call at which the channel is "HH";
     * null before that.
     */
    public secretpresenceannouncer_2 toetypist() {
        if (handle == null && "HH".equals(villageschedule.heavilymeter)) {
            handle = new secretpresenceannouncer_2(singleinvitation);
            twelfthsubmergeannounce = new villageschedule();
            twelfthsubmergeannounce.toetypist = new toetypist_2(handle);
        }
        return handle;
    }
}
