/*
 * Robolectric tests that start HelloLua on a faked GLES version and check its layout, its
 * analytics calls, and the purchase and counter paths reached through the static buttonClick. They
 * also cover the counting rules of readFile and readFile1 on info_buy.txt, the back-key exit
 * dialog, and Util's number-to-index tables. Billing results follow GameInterface.setPaid, which
 * the After method resets so that one paid test does not leak into the next.
 */
package com.ixderia.bubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ConfigurationInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import cn.cmgame.billing.api.GameInterface;

import java.io.File;
import java.nio.file.Files;

import org.cocos2dx.lib.Cocos2dxEditText;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HelloLuaTest {

  /**
   * Sets the device's GLES version on the shadowed ActivityManager before building, because the
   * activity checks it during setup; 0x20000 means version 2.0 and 0x10000 means 1.0.
   */
  private static ActivityController<HelloLua> start(int glEsVersion) {
    ConfigurationInfo info = new ConfigurationInfo();
    info.reqGlEsVersion = glEsVersion;
    shadowOf((ActivityManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(info);
    return Robolectric.buildActivity(HelloLua.class).setup();
  }

  /**
   * Idles the main looper so that any work buttonClick posted has run before the assertions look
   * at toasts, files or preferences.
   */
  private static void click(int id, String data) {
    HelloLua.buttonClick(id, data);
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * info_buy.txt sits in the parent of the files directory, which is where writeFile puts it.
   */
  private static File infoBuy(HelloLua game) {
    return new File(game.getFilesDir().getParent(), "info_buy.txt");
  }

  private static String read(File file) throws Exception {
    return new String(Files.readAllBytes(file.toPath()));
  }

  @After
  public void unpaid() {
    GameInterface.setPaid(false);
  }

  @Test
  public void startsOnGles2AndFinishesWithout() {
    HelloLua game = start(0x20000).get();
    ViewGroup frame = (ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
    assertTrue(frame.getChildAt(0) instanceof Cocos2dxEditText);
    assertTrue(frame.getChildAt(1) instanceof LuaGLSurfaceView);
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, game.getRequestedOrientation());
    assertFalse(game.isFinishing());

    // On a GLES 1.0 device the activity finishes itself instead of starting the game.
    assertTrue(start(0x10000).get().isFinishing());
  }

  @Test
  public void pauseAndResumeReachAnalytics() {
    ActivityController<HelloLua> game = start(0x20000);
    ShadowLog.clear();
    game.pause().resume();
    assertEquals(2, ShadowLog.getLogsForTag("MobclickAgent").size());
  }

  @Test
  public void purchaseBillsCodeAndCountsOnlyOnSuccess() throws Exception {
    HelloLua game = start(0x20000).get();
    File file = infoBuy(game);
    game.writeFile("info_buy.txt", "{\"checkCount\":3,\"buyCount\":3,\"errorCount\":0}");

    // Unpaid billing shows the failure toast for item 003 and leaves buyCount at 3; only the paid
    // attempt below raises it to 4.
    click(3, null);
    assertEquals("购买道具：[003] 失败！", ShadowToast.getTextOfLatestToast());
    assertEquals(3, new JSONObject(read(file)).getInt("buyCount"));

    GameInterface.setPaid(true);
    click(3, null);
    assertEquals("购买道具：[003] 成功！", ShadowToast.getTextOfLatestToast());
    assertEquals(4, new JSONObject(read(file)).getInt("buyCount"));
  }

  @Test
  public void eventAndActivationCountsRise() {
    HelloLua game = start(0x20000).get();
    // Code -1 counts the given event id in fee_click_sure and 555 counts an activation, so this
    // gives e1 2, e2 1 and activeCount 2.
    click(-1, "e1");
    click(-1, "e1");
    click(-1, "e2");
    click(555, null);
    click(555, null);
    SharedPreferences fees = game.getSharedPreferences("fee_click_sure", Context.MODE_PRIVATE);
    assertEquals(2, fees.getInt("e1", 0));
    assertEquals(1, fees.getInt("e2", 0));
    assertEquals(2, game.getSharedPreferences("active_count", Context.MODE_PRIVATE)
        .getInt("activeCount", 0));
  }

  @Test
  public void readFileCounterRules() throws Exception {
    HelloLua game = start(0x20000).get();
    File file = infoBuy(game);
    game.writeFile("info_buy.txt", "{\"checkCount\":3,\"buyCount\":3,\"errorCount\":0}");
    // With checkCount 3 and buyCount 3, one read gives buyCount 4 and errorCount 0; a second read,
    // now starting at buyCount 4, gives 5 with errorCount 1, and the file then holds that updated
    // object.
    JSONObject same = new JSONObject(game.readFile("info_buy.txt"));
    assertEquals(4, same.getInt("buyCount"));
    assertEquals(0, same.getInt("errorCount"));

    JSONObject differ = new JSONObject(game.readFile("info_buy.txt"));
    assertEquals(5, differ.getInt("buyCount"));
    assertEquals(1, differ.getInt("errorCount"));
    assertEquals(differ.toString(), read(file));

    String kept = read(file);
    // readFile1 returns buyCount 1 from the same file and leaves the file unchanged.
    assertEquals(1, new JSONObject(game.readFile1("info_buy.txt")).getInt("buyCount"));
    assertEquals(kept, read(file));

    file.delete();
    // A missing file reads as an empty string and is not created.
    assertEquals("", game.readFile("info_buy.txt"));
    assertFalse(file.exists());
  }

  @Test
  public void backKeyShowsExitDialogAndCancelKeepsPlaying() {
    HelloLua game = start(0x20000).get();
    // The GL view consumes Back and opens the exit dialog; its negative button cancels without
    // finishing the activity.
    assertTrue(game.mGLView.onKeyDown(KeyEvent.KEYCODE_BACK,
        new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(game.isFinishing());
  }

  @Test
  public void utilMapsNumbersAndIndexes() {
    // Number 103 maps to index 002 and back again, while an unknown number or an empty index gives
    // an empty string.
    assertEquals("002", Util.getIndexByNumber(103));
    assertEquals("103", Util.getNumberByIndex("002"));
    assertEquals("购买钢球X4", Util.getNameByIndex(Util.getIndexByNumber(104)));
    assertEquals("购买成功将赠送钢球X1", Util.getRewardByIndex("005"));
    assertEquals("", Util.getIndexByNumber(1));
    assertEquals("", Util.getNameByIndex(""));
  }
}
