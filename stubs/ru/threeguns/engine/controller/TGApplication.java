// Stand-in for the TGPlatform SDK's Application class, which can't be had here.
package ru.threeguns.engine.controller;

public class TGApplication extends android.app.Application {
}
