/*
 * Shows the launch layout with the screen kept on, sets the shared channel field, and runs a
 * villageschedule launcher's launch() on a background thread. The same launcher field is reused
 * when permission request 111 comes back. If no result is a denial, launch() runs again on a new
 * thread. Otherwise a dialog offers to request the same permissions again or to exit the process.
 * A back press asks for confirmation before System.exit(0).
 */
package com.lormeno.dragonball;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.llgame.SuperSaiyaWarrior.R;

import secretpresenceannouncer.tonightmissiongasp.toetypist.villageschedule;

public class LaunchActivity extends AppCompatActivity {
    public villageschedule launcher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.launch);

        // Static assignment on the evolutionprosperousjoke.villageschedule class, not on the
        // launcher instance created below; it is made before that launcher is built and started.
        secretpresenceannouncer.tonightmissiongasp.toetypist.evolutionprosperousjoke.villageschedule.channel = "HH";

        launcher = new villageschedule(this);
        // launcher.launch() runs on a plain background thread, never the UI thread. It
        // is started again after request 111 succeeds.
        new Thread(new Runnable() {
            @Override
            public void run() {
                launcher.launch();
            }
        }).start();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onBackPressed() {
        // Confirming ends the whole process with System.exit(0) rather than finishing the
        // activity; Cancel has a null listener, so it only dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(R.string.quit_game)//设置对话框标题
                .setIcon(android.R.drawable.ic_dialog_info)//设置对话框图标
                /** 设置对话框按钮 */
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    /** 确定按钮被按下的响应事件 */
                    public void onClick(DialogInterface dialog, int whichButton) {
                        System.exit(0);
                    }
                }).setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    /**
     * Public static arrays; the retry in onRequestPermissionsResult re-requests the permissions
     * array the system passed back, not these.
     */
    public static String [] allPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };
    public static String [] storagePermission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 111 is handled; any other code passes through the switch with no
        // effect.
        switch (requestCode) {
            case 111:
                // Starts true, so an empty grantResults array counts as granted and launch() runs
                // again.
                boolean granted = true;
                // Stops at the first entry that is not PERMISSION_GRANTED; one denial is enough to
                // show the retry dialog.
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                        break;
                    }
                }
                // As in onCreate, launch() is started on a new thread, not on the UI thread that
                // delivers this callback.
                if (granted) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            launcher.launch();
                        }
                    }).start();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("We need the permission to upgrade game,grant again?").setTitle("Notice");
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            // Activity.requestPermissions exists only from API 23 (M); on older
                            // devices Yes just dismisses the dialog and nothing further happens.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                // Reuses the same permissions array and code 111, so the answer
                                // comes back to this method and the cycle can repeat until
                                // everything is granted or No is chosen.
                                requestPermissions(permissions, 111);
                            }
                        }
                    });
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Declining ends the process outright instead of continuing without
                            // the permissions.
                            System.exit(0);
                        }
                    });

                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
                break;
        }
    }
}
