/*
 * Activity that shows seven buttons and sends every click to one shared ButtonClickListener. It
 * keeps one platform callback object per kind of answer in public fields, which code holding the
 * activity can reach; the tests call mUnipayListener directly. onCreate registers the
 * account-change, account-switch and background notices with the NgsteamPlatform singleton.
 * onPause and onResume forward to the platform so it can fire the background and foreground
 * notices.
 */
package com.xinyinhe.ngsteam;

import android.app.Activity;
import android.os.Bundle;

import com.ixderia.bubble.R;

import unnamed.AccountChangeListener;
import unnamed.BackgroundListener;
import unnamed.BindGuestListener;
import unnamed.BindPhoneNumListener;
import unnamed.ButtonClickListener;
import unnamed.ErrorCodeToastListener;
import unnamed.LoginGuestListener;
import unnamed.LoginListener;
import unnamed.LogoutListener;
import unnamed.MessageListener;
import unnamed.NoOpListener;
import unnamed.SwitchAccountListener;

/**
 * The platform demo: one button a platform call, each answered by its listener. The notice listeners
 * are handed to the platform, which calls them.
 */
public class Demo extends Activity {
  /**
   * Each listener is built with this activity in a field initializer, so all of them exist before
   * onCreate runs.
   */
  public NgsteamCallbackListener mLoginListener = new LoginListener(this);
  public NgsteamCallbackListener mBindGuestListener = new BindGuestListener(this);
  public NgsteamCallbackListener mBindPhoneNumListener = new BindPhoneNumListener(this);
  public NgsteamCallbackListener mLoginGuestListener = new LoginGuestListener(this);
  /**
   * The tests show this ErrorCodeToastListener toasting a different text for each pay result code.
   */
  public NgsteamCallbackListener mUnipayListener = new ErrorCodeToastListener(this);
  public NgsteamCallbackListener mMsgListener = new MessageListener(this);
  public NgsteamCallbackListener mLogoutListener = new LogoutListener(this);
  public NgsteamCallbackListener mAccountChangeListener = new AccountChangeListener(this);
  public NgsteamCallbackListener mSwitchAccountListener = new SwitchAccountListener(this);
  public NgsteamCallbackListener mBackgroundListener = new BackgroundListener(this);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.demo);
    ButtonClickListener listener = new ButtonClickListener(this);
    // These seven ids must exist in R.layout.demo; for a missing id findViewById returns null and
    // setOnClickListener would throw.
    int[] buttons = {R.id.buttonNGLogin, R.id.buttonNgBindGuest, R.id.buttonBindPhoneNum,
        R.id.buttonLoginGuest, R.id.buttonPay, R.id.buttonLogout, R.id.buttonBg};
    for (int id : buttons) {
      findViewById(id).setOnClickListener(listener);
    }
    // The demo ignores the notice that it is back in front.
    NgsteamPlatform.getInstance().ngsteamSetListeners(mAccountChangeListener,
        mSwitchAccountListener, mBackgroundListener, new NoOpListener(this));
  }

  @Override
  protected void onPause() {
    super.onPause();
    // The platform fires the background listener registered in onCreate from this call.
    NgsteamPlatform.getInstance().ngsteamOnPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
    NgsteamPlatform.getInstance().ngsteamOnResume();
  }
}
