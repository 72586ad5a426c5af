/*
 * Extends TGApplication and, after its onCreate runs, registers a toetypist_2 instance for
 * activity lifecycle callbacks.
 */
package com.lormeno.dragonball.sdk.honghu;

import ru.threeguns.engine.controller.TGApplication;

import secretpresenceannouncer.tonightmissiongasp.toetypist.toetypist_2;

public class Application extends TGApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new toetypist_2());
    }
}
