// Stand-in for the platform SDK's log, which can't be had here: it writes to android.util.Log.
package com.xinyinhe.ngsteam;

import android.util.Log;

public class NgsteamLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
