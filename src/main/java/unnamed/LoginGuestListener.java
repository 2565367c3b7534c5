/*
 * Handles the guest-login callback. It logs each status code and shows the need_login long toast
 * only for -12.
 */
package unnamed;

import android.widget.Toast;

import com.xinyinhe.ngsteam.Demo;
import com.xinyinhe.ngsteam.NgsteamCallbackListener;
import com.xinyinhe.ngsteam.NgsteamLog;

public final class LoginGuestListener extends NgsteamCallbackListener {
    private Demo demo;

    public LoginGuestListener(Demo demo) {
      this.demo = demo;
    }

    @Override
    public void callback(int statusCode, Object msg) {
      NgsteamLog.i(AppConfig.TAG, "mLoginGuestListener status code:" + statusCode);
      // Code 0 gets no toast here, unlike the bind and logout listeners.
      switch (statusCode) {
        case -12:
          Toast.makeText(demo.getApplicationContext(), R.string.need_login, Toast.LENGTH_LONG).show();
          break;
      }
    }
  }
