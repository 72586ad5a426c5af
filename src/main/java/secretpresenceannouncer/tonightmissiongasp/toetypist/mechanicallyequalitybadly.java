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
    public MainActivity activity;
    public UnityPlayer unityPlayer;
    public villageschedule sdkHolder;
    /** Time of the last pause in ms. */
    public long pauseTime;
    /** 1: restart the launcher after a pause of restartAfterSeconds seconds or longer; 0: never. */
    public int restartAfterPause;
    public int restartAfterSeconds;
    private secretpresenceannouncer_2 handle;

    public mechanicallyequalitybadly(MainActivity activity, Bundle savedInstanceState) {
        this.activity = activity;
        unityPlayer = new UnityPlayer(activity);
        activity.setContentView(unityPlayer);
        pauseTime = System.currentTimeMillis();
        restartAfterPause = activity.getResources().getInteger(R.integer.restart_after_pause);
        restartAfterSeconds = activity.getResources().getInteger(R.integer.restart_after_seconds);
    }

    /**
     * The platform handle, made with the SDK holder on the first call at which the channel is "HH";
     * null before that.
     */
    public secretpresenceannouncer_2 handle() {
        if (handle == null && "HH".equals(villageschedule.channel)) {
            handle = new secretpresenceannouncer_2(activity);
            sdkHolder = new villageschedule();
            sdkHolder.callback = new toetypist_2(handle);
        }
        return handle;
    }
}
