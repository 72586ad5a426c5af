/*
 * Robolectric tests of the game screen, read mostly through log lines: the TGPlatform calls,
 * UnityPlayer's pause and resume, and the dialogs shown. Before each test the channel is set to
 * "HH", so the controller makes its platform handle and SDK holder; one test clears it to show
 * that nothing then reaches TGPlatform. The thread tests call the activity's public entry points
 * from another thread and check the effect after the main looper runs what was posted.
 */
package com.lormeno.dragonball;

import static com.lormeno.dragonball.LaunchActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import secretpresenceannouncer.tonightmissiongasp.toetypist.evolutionprosperousjoke.villageschedule;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /**
     * Keeps only the messages, in logging order, for one tag.
     */
    public static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private static void offMainThread(Runnable work) throws InterruptedException {
        Thread thread = new Thread(work);
        thread.start();
        thread.join();
        // Joining first makes sure the posted work is queued before the idle runs it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the game screen as the launcher does, after it set the channel. */
    @Before
    public void open() {
        villageschedule.channel = "HH";
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private boolean keepsScreenOn() {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    private void assertRestartsLauncher() throws InterruptedException {
        // Exactly one activity was started, and it is LaunchActivity: a second read of the
        // started-activity queue comes back empty.
        waitFor(activity::isFinishing);
        assertEquals(LaunchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private AlertDialog assertBackHandled() {
        // The latest TGPlatform line must be the back press with this activity, and the quit
        // dialog must be showing.
        assertEquals("onBackPressed " + activity, logs("TGPlatform").get(logs("TGPlatform").size() - 1));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Quit game?", shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    @Test
    public void startShowsUnityPlayerAndMakesHandleAndHolder() {
        assertSame(activity.gameController.unityPlayer, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertSame(activity, activity.currentHandle().activity);
        assertNotNull(activity.gameController.sdkHolder.callback);
    }

    @Test
    public void lifecycleReachesPlatformWithHandleActivity() {
        // The expected list fixes the order: start and resume from setup, then the result, pause
        // and stop, and on destroy releaseToolbar before release.
        activity.onActivityResult(7, 1, null);
        controller.pause().stop().destroy();
        String a = " " + activity;
        assertEquals(List.of("onActivityStart" + a, "onActivityResume" + a, "onActivityResult 7 1 null" + a,
                "onActivityPause" + a, "onActivityStop" + a, "releaseToolbar" + a, "release"), logs("TGPlatform"));
    }

    @Test
    public void withoutChannelNothingReachesPlatform() {
        // The activity from open() has already logged TGPlatform calls, so the log is cleared
        // before the run without a channel.
        ShadowLog.clear();
        villageschedule.channel = null;
        MainActivity unlaunched = Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy().get();
        unlaunched.onBackPressed();
        assertNull(unlaunched.currentHandle());
        assertNull(unlaunched.gameController.sdkHolder);
        assertEquals(List.of(), logs("TGPlatform"));
        // Without the channel there is no handle or holder, yet back still shows the quit dialog.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void backTellsSdkAndQuitDialogOkQuitsGame() {
        activity.onBackPressed();
        AlertDialog dialog = assertBackHandled();
        // Cancel closes the dialog and the game keeps running; a second back, answered with OK,
        // finishes the activity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertBackHandled().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlyPauseAsLongAsSettingRestartsLauncher() throws Exception {
        controller.pause();
        controller.resume();
        // The first resume comes from setup, and a short pause followed by a resume does not
        // restart.
        assertEquals(List.of("resume", "pause", "resume"), logs("UnityPlayer"));
        assertFalse(activity.isFinishing());

        controller.pause();
        // Moving the pause time 30,000 ms back makes the pause look 30 seconds long, which the
        // test expects to meet the restart setting.
        activity.gameController.pauseTime -= 30_000;
        controller.resume();
        assertRestartsLauncher();
    }

    /**
     * Runs under the plain Application to show that its callbacks pause and resume the game as
     * well.
     */
    @Test
    @Config(application = Application.class)
    public void plainApplicationCallbacksPauseAndResumeGame() {
        controller.pause();
        controller.resume();
        assertEquals(List.of("resume", "pause", "resume"), logs("UnityPlayer"));
    }

    @Test
    public void restartLauncherFromAnotherThread() throws Exception {
        // Called off the UI thread, restartLauncher still finishes the game screen and starts the
        // launcher exactly once.
        offMainThread(activity::restartLauncher);
        assertRestartsLauncher();
    }

    @Test
    public void runOnUiFromAnotherThreadSetsKeepScreenOn() throws Exception {
        // The flag is turned off by false first and then on by true, so each state is seen to
        // follow the last call.
        offMainThread(() -> activity.runOnUi(false));
        assertFalse(keepsScreenOn());
        offMainThread(() -> activity.runOnUi(true));
        assertTrue(keepsScreenOn());
    }

    @Test
    public void runHimAdditionalFromAnotherThreadHandlesBack() throws Exception {
        offMainThread(activity::runHimAdditional);
        assertBackHandled();
    }
}
