/*
 * Hosts the game screen. onCreate builds a mechanicallyequalitybadly controller from this activity
 * and the saved state, and nearly every other method goes through it. Lifecycle callbacks call
 * handle() on the controller; when it returns a non-null secretpresenceannouncer_2, start, resume,
 * pause, stop, activity results and destroy are forwarded to the TGPlatform singleton with that
 * handle's activity. A back press notifies the controller's sdkHolder callback, then shows a quit
 * dialog. pauseGame records a timestamp that resumeGame later uses to decide whether a long pause
 * starts againmainlandplaster, and restartLauncher replaces the task with LaunchActivity.
 */
package com.lormeno.dragonball;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.llgame.SuperSaiyaWarrior.R;

import ru.threeguns.engine.TGPlatform;

import secretpresenceannouncer.tonightmissiongasp.toetypist.againmainlandplaster;
import secretpresenceannouncer.tonightmissiongasp.toetypist.evolutionprosperousjoke.magnificentvolume.secretpresenceannouncer_2;
import secretpresenceannouncer.tonightmissiongasp.toetypist.evolutionprosperousjoke.villageschedule;
import secretpresenceannouncer.tonightmissiongasp.toetypist.explodetransformationcheat;
import secretpresenceannouncer.tonightmissiongasp.toetypist.himadditional;
import secretpresenceannouncer.tonightmissiongasp.toetypist.mechanicallyequalitybadly;
import secretpresenceannouncer.tonightmissiongasp.toetypist.mechanicallyequalitybadly$toetypist;

public class MainActivity extends AppCompatActivity {

    /**
     * Null until onCreate assigns it; every other method dereferences it without a null check.
     */
    public mechanicallyequalitybadly gameController;


    /**
     * Asks the controller for a fresh handle on every call instead of caching one; a null result
     * means there is nothing to forward.
     */
    public final secretpresenceannouncer_2 currentHandle() {
        return gameController.handle();    }

    @Override
    public void onBackPressed() {
        gameController.handle();
        // sdkHolder and its callback may each be null and are skipped if so; the cast assumes a
        // non-null callback is a magnificentvolume.toetypist_2 and throws ClassCastException if it
        // is not.
        villageschedule holder = gameController.sdkHolder;
        if (holder != null) {
            secretpresenceannouncer.tonightmissiongasp.toetypist.evolutionprosperousjoke.toetypist_2 callback = holder.callback;
            if (callback != null) {
                ((secretpresenceannouncer.tonightmissiongasp.toetypist.evolutionprosperousjoke.magnificentvolume.toetypist_2) callback)
                        .onBackPressed();
            }
        }
        // The dialog is built on gameController.activity, the game screen. OK hands
        // gameController to explodetransformationcheat.
        new AlertDialog.Builder(gameController.activity).setTitle(R.string.quit_game)
                .setIcon(android.R.drawable.ic_dialog_info)
                .setPositiveButton(R.string.ok, new explodetransformationcheat(gameController))
                .setNegativeButton(R.string.cancel, null).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    	
    	// savedInstanceState is passed through unchanged and is null on a fresh start.
    	gameController = new mechanicallyequalitybadly(this, savedInstanceState);
    }    

    @Override
    public void onResume() {
        Log.d("Main", "resume");
        super.onResume();
        // Forwarded after super.onResume(); with a null handle TGPlatform is not told about the
        // resume.
        secretpresenceannouncer_2 handle = currentHandle();
        if (handle != null) {
            TGPlatform.getInstance().onActivityResume(handle.activity);
        }
    }


    @Override
    public void onPause() {
        Log.d("Main", "pause");
        super.onPause();
        secretpresenceannouncer_2 handle = currentHandle();
        if (handle != null) {
            TGPlatform.getInstance().onActivityPause(handle.activity);
        }
    }

    @Override
    public void onDestroy() {
        Log.d("Main", "onDestroy");
        super.onDestroy();
        // Releases the toolbar tied to the handle's activity before releasing the TGPlatform
        // instance itself; with a null handle neither release happens.
        secretpresenceannouncer_2 handle = currentHandle();
        if (handle != null) {
            TGPlatform.getInstance().releaseToolbar(handle.activity);
            TGPlatform.getInstance().release();
        }
    }

    @Override
    public void onStart() {
        Log.d("Main", "start");
        super.onStart();
        secretpresenceannouncer_2 handle = currentHandle();
        if (handle != null) {
            TGPlatform.getInstance().onActivityStart(handle.activity);
        }
    }

    @Override
    public void onStop() {
        Log.d("Main", "stop");
        super.onStop();
        secretpresenceannouncer_2 handle = currentHandle();
        if (handle != null) {
            TGPlatform.getInstance().onActivityStop(handle.activity);
        }
    }

    @Override
    public void onRestart() {
        Log.d("Main", "restart");
        super.onRestart();
        // The handle is fetched and dropped: restart, new intents, permission results, focus
        // changes, saved state and configuration changes are not forwarded to TGPlatform.
        currentHandle();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        currentHandle();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        currentHandle();
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        currentHandle();
    }

    /**
     * This two-argument overload is called by Android only for activities declared with a
     * persistable mode; the one-argument onSaveInstanceState(Bundle) is not overridden here.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        currentHandle();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        currentHandle();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        secretpresenceannouncer_2 handle = currentHandle();
        if (handle != null) {
            // Request code, result code and the data Intent are passed through untouched.
            TGPlatform.getInstance().onActivityResult(handle.activity, requestCode, resultCode, data);
        }
    }

    public void restartLauncher() {
        // Posted with runOnUiThread, so restartLauncher may be called from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(MainActivity.this, LaunchActivity.class);
                // NEW_TASK together with CLEAR_TASK clears this activity and the rest of the task,
                // leaving LaunchActivity as the only one; overridePendingTransition(0, 0)
                // suppresses the switch animation and finish() ends this instance.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            }
        });
    }

    /**
     * Both runners execute on the UI thread of gameController.activity, so callers may be
     * on any thread.
     */
    public void runOnUi(boolean whetherOpen)
	{
		gameController.activity.runOnUiThread(new mechanicallyequalitybadly$toetypist(gameController, whetherOpen));
	}
    
    public void runHimAdditional()
	{
		gameController.activity.runOnUiThread(new himadditional(gameController));
	}
    
    /**
     * Records the pause moment in pauseTime for resumeGame to compare against restartAfterSeconds;
     * a resumeGame without a prior pauseGame uses whatever pauseTime already holds.
     */
    public void pauseGame()
    {
    	gameController.unityPlayer.pause();
    	gameController.pauseTime = System.currentTimeMillis();
    }
    
    public void resumeGame()
    {
    	gameController.unityPlayer.resume();
    	// Example: if restartAfterPause is 1 and restartAfterSeconds is 30, a 45 s pause gives
    	// 45000 >= 30000 and againmainlandplaster runs on a new thread. A 20 s pause does not. The
    	// 1000L keeps the product in long arithmetic.
    	if(gameController.restartAfterPause == 1 && System.currentTimeMillis() - gameController.pauseTime >= gameController.restartAfterSeconds*1000L)
    	{
    		// The thread is started but not joined, so resumeGame returns right away while
    		// againmainlandplaster runs.
    		new Thread(new againmainlandplaster(gameController)).start();
    	}
    }    
}
