// Stand-in for the analytics SDK, which can't be had here: it logs what it is given.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    public static void onEvent(Context context, String eventId) {
        Log.i("MobclickAgent", "onEvent " + eventId);
    }

    public static void onPause(Context context) {
        Log.i("MobclickAgent", "onPause " + context);
    }

    public static void onResume(Context context) {
        Log.i("MobclickAgent", "onResume " + context);
    }
}
