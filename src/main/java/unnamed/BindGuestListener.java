/*
 * Handles the result of binding a guest account. It logs each status code, then picks one of four
 * long toasts by code, using the context of the Demo given at construction.
 */
package unnamed;

import android.widget.Toast;

import com.xinyinhe.ngsteam.Demo;
import com.xinyinhe.ngsteam.NgsteamCallbackListener;
import com.xinyinhe.ngsteam.NgsteamLog;

public final class BindGuestListener extends NgsteamCallbackListener {
    private Demo demo;

    public BindGuestListener(Demo demo) {
      this.demo = demo;
    }

    @Override
    public void callback(int statusCode, Object msg) {
      // The log call comes before the switch, so codes that get no toast are still recorded.
      NgsteamLog.i(AppConfig.TAG, "mBindGuestListener status code:" + statusCode);

      // Codes -150, -151, -12 and 0 each show their own long toast. Other codes are only logged.
      // Code -12 shares R.string.need_login with the other account listeners.
      switch (statusCode) {
        case -150:
          Toast.makeText(demo.getApplicationContext(), R.string.bind_guest_150, Toast.LENGTH_LONG).show();
          break;
        case -151:
          Toast.makeText(demo.getApplicationContext(), R.string.bind_guest_151, Toast.LENGTH_LONG).show();
          break;
        case -12:
          Toast.makeText(demo.getApplicationContext(), R.string.need_login, Toast.LENGTH_LONG).show();
          break;
        case 0:
          Toast.makeText(demo.getApplicationContext(), R.string.bind_guest_ok, Toast.LENGTH_LONG).show();
          break;
      }
    }
  }
