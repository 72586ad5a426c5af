/*
 * Robolectric tests of the launch screen and its hand-off to the game screen. The launch work
 * posts to the main looper from another thread, so waitFor polls the looper until the expected
 * permission request or finish shows up. The cases cover a start without storage permission, a
 * start with it through to MainActivity, the answers to permission requests, and the back key's
 * quit dialog.
 */
package com.lormeno.dragonball;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.unity3d.player.UnityPlayer;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import secretpresenceannouncer.tonightmissiongasp.toetypist.evolutionprosperousjoke.villageschedule;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    /** Idles the main looper until work posted from a background thread has done what is asked. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of a 10 ms sleep and a looper idle give the background work about five
        // seconds: the sleep lets the other thread post, and the idle runs what it posted.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The check after the loop makes a condition that is never met fail here instead of
        // passing silently.
        assertTrue(done.getAsBoolean());
    }

    private static void grantStorage() {
        // Granting this one permission is enough for launch() to skip its request, as the tests
        // that call this go on to expect a finish.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void startWithoutStoragePermissionAsksForAllPermissions() throws Exception {
        // Cleared first, so the later check shows that starting LaunchActivity is what sets the
        // channel to "HH".
        villageschedule.channel = null;
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();

        // The first child of the content view must carry exactly this ARGB colour, and the window
        // must keep the screen on.
        ColorDrawable background = (ColorDrawable) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).getBackground();
        assertEquals(0xFFFF8C00, background.getColor());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals("HH", villageschedule.channel);
        // The request comes from the posted launch work, so the test waits for it instead of
        // reading it at once.
        waitFor(() -> shadowOf(activity).getLastRequestedPermission() != null);
        assertEquals(111, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertArrayEquals(LaunchActivity.allPermissions, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertFalse(activity.isFinishing());
    }

    /** The start as the README runs it: from the launcher through to the game screen. */
    @Test
    public void startWithStoragePermissionOpensGameScreen() throws Exception {
        // Guards the setting this path runs under: the default application for these tests is the
        // honghu Application subclass.
        assertTrue(RuntimeEnvironment.getApplication() instanceof com.lormeno.dragonball.sdk.honghu.Application);
        grantStorage();
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        waitFor(activity::isFinishing);
        Intent intent = shadowOf(activity).getNextStartedActivity();

        // The intent captured from the launcher opens the game screen, whose content must then
        // begin with a UnityPlayer.
        MainActivity game = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertTrue(((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0) instanceof UnityPlayer);
    }

    @Test
    public void permissionAnswers() throws Exception {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        waitFor(() -> shadowOf(activity).getLastRequestedPermission() != null);
        // One denial among the answers is enough to count as a refusal in the calls below.
        int[] refused = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};

        // An answer under request code 5 is ignored, so no dialog appears; 111 is the code the
        // launcher asks with.
        activity.onRequestPermissionsResult(5, LaunchActivity.allPermissions, refused);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A refusal under 111 brings up the "Notice" dialog instead of launching.
        activity.onRequestPermissionsResult(111, LaunchActivity.allPermissions, refused);
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Notice", shadowOf(notice).getTitle().toString());
        ShadowActivity.PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();
        // OK dismisses the notice and asks again, so a new request object with code 111 replaces
        // the first.
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(notice.isShowing());
        assertNotSame(first, shadowOf(activity).getLastRequestedPermission());
        assertEquals(111, shadowOf(activity).getLastRequestedPermission().requestCode);

        grantStorage();
        // With storage now granted, an empty results array holds no denial, and the launch goes on
        // to finish and start MainActivity.
        activity.onRequestPermissionsResult(111, LaunchActivity.allPermissions, new int[0]);
        waitFor(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backShowsQuitDialogWhoseCancelOnlyDismisses() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        activity.onBackPressed();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Quit game?", shadowOf(dialog).getTitle().toString());
        assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Cancel only dismisses, and the launch screen stays open.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }
}
