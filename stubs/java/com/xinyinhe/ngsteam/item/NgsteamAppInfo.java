// Stand-in for the platform SDK's app info, which can't be had here.
package com.xinyinhe.ngsteam.item;

import android.content.Context;

public class NgsteamAppInfo {
    private int appId;
    private Context ctx;

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setCtx(Context ctx) {
        this.ctx = ctx;
    }
}
