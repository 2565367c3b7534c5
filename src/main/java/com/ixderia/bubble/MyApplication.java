/*
 * Loads the native megjb library as the application process is created.
 */
package com.ixderia.bubble;

import android.app.Application;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        System.loadLibrary("megjb");
    }
}
