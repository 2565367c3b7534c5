// Stand-in for the AnalyticX bridge to the native analytics, which can't be had here: it holds the context.
package com.diwublog.AnalyticX;

import android.content.Context;

public class AnalyticXBridge {
    public static Context sessionContext;
}
