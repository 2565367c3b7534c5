/*
 * Builds the game and then the platform demo on a Robolectric device that claims GLES 2.0, and
 * prints each activity's view tree. Each view gets one line with its class name, indented two more
 * spaces per level, and any TextView's text appears in quotes. The test asserts nothing, so it
 * fails only when something throws.
 */
package com.ixderia.bubble;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xinyinhe.ngsteam.Demo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app on Robolectric as on a GLES 2.0 device: the game, then the platform demo, and prints
 * what each shows. Run by name only (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

  @Test
  public void start() {
    ConfigurationInfo info = new ConfigurationInfo();
    // 0x20000 is GLES 2.0; with a lower version the game finishes during setup, as HelloLuaTest
    // checks.
    info.reqGlEsVersion = 0x20000;
    shadowOf((ActivityManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(info);
    HelloLua game = Robolectric.buildActivity(HelloLua.class).setup().get();
    System.out.println("HelloLua shows:");
    print(game.findViewById(android.R.id.content), "  ");
    Demo demo = Robolectric.buildActivity(Demo.class).setup().get();
    System.out.println("Demo shows:");
    print(demo.findViewById(android.R.id.content), "  ");
  }

  private static void print(View view, String indent) {
    // Button is a TextView subclass, so button labels are printed as well.
    String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
    System.out.println(indent + view.getClass().getSimpleName() + text);
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i), indent + "  ");
      }
    }
  }
}
