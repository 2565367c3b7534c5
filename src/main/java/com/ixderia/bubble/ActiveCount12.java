/*
 * Adds one to the activeCount value in the private preferences file active_count, commits it at
 * once and logs the new total; a missing key reads as 0, so the first call stores 1.
 */
package com.ixderia.bubble;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * Counts the game's activations in the app's preferences.
 */
public class ActiveCount12 {
    private HelloLua activity;

    public ActiveCount12(HelloLua activity) {
        this.activity = activity;
    }

    public void activeCountData() {
        SharedPreferences prefs = activity.getSharedPreferences("active_count", Context.MODE_PRIVATE);
        int count = prefs.getInt("activeCount", 0) + 1;
        prefs.edit().putInt("activeCount", count).commit();
        Log.d("asong", "asong: activeCountData = " + count);
    }
}
