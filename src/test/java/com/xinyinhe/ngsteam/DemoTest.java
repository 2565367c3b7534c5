/*
 * Robolectric tests that click the demo's buttons and check the toasts and AppConfig.TAG log lines
 * the listeners produce. The platform is a process-wide singleton whose login state survives
 * between tests. So each test first logs out and afterwards clears the paid flag. ShadowLog is
 * cleared after setup so that only the test's own log lines are searched.
 */
package com.xinyinhe.ngsteam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.LinearLayout;

import com.ixderia.bubble.R;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfig;
import unnamed.BindGuestListener;
import unnamed.ErrorCodeToastListener;
import unnamed.NoOpListener;

@RunWith(RobolectricTestRunner.class)
public class DemoTest {
  private ActivityController<Demo> controller;
  private Demo demo;

  @Before
  public void open() {
    // Logout does not use the context, so null is accepted; the NoOpListener absorbs the
    // not-logged-in answer when no one is logged in.
    NgsteamPlatform.getInstance().ngsteamLogout(null, new NoOpListener(null));
    controller = Robolectric.buildActivity(Demo.class).setup();
    demo = controller.get();
    ShadowLog.clear();
  }

  @After
  public void unpaid() {
    NgsteamPlatform.setPaid(false);
  }

  private void click(int id) {
    // Clearing toasts first means toasted sees only what this click produced.
    ShadowToast.reset();
    demo.findViewById(id).performClick();
  }

  private boolean toasted(int string) {
    return ShadowToast.showedToast(demo.getString(string));
  }

  private boolean logged(String message) {
    return ShadowLog.getLogsForTag(AppConfig.TAG).stream().anyMatch(log -> log.msg.equals(message));
  }

  @Test
  public void showsSevenButtonsWithWords() {
    LinearLayout buttons = (LinearLayout) demo.findViewById(R.id.buttonNGLogin).getParent();
    assertEquals(7, buttons.getChildCount());
    for (int i = 0; i < 7; i++) {
      assertFalse(((Button) buttons.getChildAt(i)).getText().toString().isEmpty());
    }
  }

  @Test
  public void accountButtonsReachTheirListeners() {
    click(R.id.buttonNgBindGuest);
    assertTrue(toasted(R.string.need_login));
    click(R.id.buttonBindPhoneNum);
    assertTrue(toasted(R.string.need_login));
    click(R.id.buttonLogout);
    assertTrue(toasted(R.string.need_login));

    // Logging in turns the same three buttons from the need_login toast to their success toasts.
    click(R.id.buttonNGLogin);
    assertTrue(logged("mLoginListener status code:0"));
    click(R.id.buttonNgBindGuest);
    assertTrue(toasted(R.string.bind_guest_ok));
    click(R.id.buttonBindPhoneNum);
    assertTrue(toasted(R.string.bind_phone_ok));
    click(R.id.buttonLogout);
    assertTrue(toasted(R.string.logout_ok));
    click(R.id.buttonLoginGuest);
    assertTrue(logged("mLoginGuestListener status code:0"));
  }

  @Test
  public void payToastsItsCodeAndMessage() {
    // The unpaid answer is 8002, and setPaid switches it to 0; the message listener's toast starts
    // with the order text the platform sends.
    click(R.id.buttonPay);
    assertTrue(toasted(R.string.pay_8002));
    NgsteamPlatform.setPaid(true);
    click(R.id.buttonPay);
    assertTrue(toasted(R.string.pay_0));
    assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Get data: order"));

    // Each of these sixteen codes must produce a different toast text, while an unlisted code such
    // as 1 shows no toast at all.
    int[] codes = {0, 8001, 8002, 8003, 8004, 8005, 8006, 8007, 8008, 8009, 8010, 8011, 8012,
        8013, 8014, 8030};
    Set<String> texts = new HashSet<>();
    for (int code : codes) {
      ShadowToast.reset();
      demo.mUnipayListener.callback(code, null);
      texts.add(ShadowToast.getTextOfLatestToast());
    }
    assertEquals(codes.length, texts.size());
    ShadowToast.reset();
    new ErrorCodeToastListener(demo).callback(1, null);
    assertEquals(0, ShadowToast.shownToastCount());

    // The codes -150 and -151 each have their own bind-guest toast.
    new BindGuestListener(demo).callback(-150, null);
    assertTrue(toasted(R.string.bind_guest_150));
    new BindGuestListener(demo).callback(-151, null);
    assertTrue(toasted(R.string.bind_guest_151));
  }

  @Test
  public void platformSendsItsNotices() {
    // The first login sends only the account-change notice; the second replaces a logged-in
    // account, so the switch notice follows it.
    click(R.id.buttonNGLogin);
    assertFalse(logged("mSwitchAccountListener status code:0"));
    click(R.id.buttonNGLogin);
    assertTrue(logged("mSwitchAccountListener status code:0"));
    ShadowLog.clear();
    click(R.id.buttonLogout);
    assertTrue(logged("mAccountChangeListener status code:0"));
    // Pausing forwards to ngsteamOnPause, which fires the registered background listener.
    controller.pause();
    assertTrue(logged("mBackgroundListener status code:0"));
  }
}
