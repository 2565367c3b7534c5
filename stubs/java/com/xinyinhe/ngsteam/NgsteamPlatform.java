// Stand-in for the platform SDK's sign-in and billing service, which can't be had here. It keeps only
// whether an account is logged in, and sends the notices that follow from that and from the game's
// pause and resume. Pay answers unpaid unless a test calls setPaid.
package com.xinyinhe.ngsteam;

import android.content.Context;

import com.xinyinhe.ngsteam.item.NgsteamAppInfo;
import com.xinyinhe.ngsteam.item.NgsteamMsg;
import com.xinyinhe.ngsteam.item.NgsteamOrderInfo;

public class NgsteamPlatform {
    /** What pay answers when unpaid: a payment failure. */
    public static final int UNPAID = 8002;
    private static final int NOT_LOGGED_IN = -12;
    private static final NgsteamPlatform INSTANCE = new NgsteamPlatform();
    private static boolean paid;

    private boolean loggedIn;
    private int orders;
    private NgsteamCallbackListener accountChange;
    private NgsteamCallbackListener switchAccount;
    private NgsteamCallbackListener background;
    private NgsteamCallbackListener foreground;

    public static NgsteamPlatform getInstance() {
        return INSTANCE;
    }

    /** For tests only. */
    public static void setPaid(boolean paid) {
        NgsteamPlatform.paid = paid;
    }

    public void ngsteamInit(NgsteamAppInfo appInfo) {
    }

    /** The notices: account changed, account switched, game in the background and back in front. */
    public void ngsteamSetListeners(NgsteamCallbackListener accountChange, NgsteamCallbackListener switchAccount,
            NgsteamCallbackListener background, NgsteamCallbackListener foreground) {
        this.accountChange = accountChange;
        this.switchAccount = switchAccount;
        this.background = background;
        this.foreground = foreground;
    }

    public void ngsteamOnPause() {
        notice(background);
    }

    public void ngsteamOnResume() {
        notice(foreground);
    }

    public void ngsteamLogin(Context context, NgsteamCallbackListener listener) {
        login(listener);
    }

    public void ngsteamLoginGuest(Context context, NgsteamCallbackListener listener) {
        login(listener);
    }

    public void ngsteamBindGuest(Context context, NgsteamCallbackListener listener) {
        listener.callback(loggedIn ? 0 : NOT_LOGGED_IN, null);
    }

    public void ngsteamBindPhoneNumber(Context context, NgsteamCallbackListener listener) {
        listener.callback(loggedIn ? 0 : NOT_LOGGED_IN, null);
    }

    public void ngsteamLogout(Context context, NgsteamCallbackListener listener) {
        if (!loggedIn) {
            listener.callback(NOT_LOGGED_IN, null);
            return;
        }
        loggedIn = false;
        listener.callback(0, null);
        notice(accountChange);
    }

    public void ngsteamUniPay(Context context, NgsteamOrderInfo order, NgsteamCallbackListener<NgsteamOrderInfo> listener) {
        listener.callback(paid ? 0 : UNPAID, order);
    }

    public void ngsteamUniPay(Context context, NgsteamCallbackListener payListener, NgsteamCallbackListener msgListener) {
        int code = paid ? 0 : UNPAID;
        payListener.callback(code, null);
        msgListener.callback(code, new NgsteamMsg("order " + ++orders));
    }

    private void login(NgsteamCallbackListener listener) {
        boolean replaces = loggedIn;
        loggedIn = true;
        listener.callback(0, null);
        notice(accountChange);
        if (replaces) {
            notice(switchAccount);
        }
    }

    private void notice(NgsteamCallbackListener listener) {
        if (listener != null) {
            listener.callback(0, null);
        }
    }
}
