/*
 * Registers a toetypist_2 instance for activity lifecycle callbacks as soon as the application
 * process is created.
 */
package com.lormeno.dragonball;

import secretpresenceannouncer.tonightmissiongasp.toetypist.toetypist_2;

public class Application extends android.app.Application {

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new toetypist_2());
    }
}
