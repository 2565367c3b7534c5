package com.ixderia.bubble;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * Counts the confirmed fee clicks of each analytics event id in the app's preferences.
 */
public class FeeClickSure {
    private HelloLua activity;

    public FeeClickSure(HelloLua activity) {
        this.activity = activity;
    }

    public void sureCountData(String eventId) {
        SharedPreferences prefs = activity.getSharedPreferences("fee_click_sure", Context.MODE_PRIVATE);
        int count = prefs.getInt(eventId, 0) + 1;
        prefs.edit().putInt(eventId, count).commit();
        Log.d("asong", "asong: sureCountData " + eventId + " = " + count);
    }
}
