/*
 * Handles the result of binding a phone number. It logs each status code and shows a long toast
 * for the codes named in the switch, using the Demo's application context, which is held from
 * construction.
 */
package unnamed;

import android.widget.Toast;

import com.xinyinhe.ngsteam.Demo;
import com.xinyinhe.ngsteam.NgsteamCallbackListener;
import com.xinyinhe.ngsteam.NgsteamLog;

public final class BindPhoneNumListener extends NgsteamCallbackListener {
    private Demo demo;

    public BindPhoneNumListener(Demo demo) {
      this.demo = demo;
    }

    @Override
    public void callback(int statusCode, Object msg) {
      // Logs every code. Only -12 and 0 show a long toast, and -12 shares R.string.need_login with
      // the other account listeners.
      NgsteamLog.i(AppConfig.TAG, "mBindPhoneNumListener status code:" + statusCode);
      switch (statusCode) {
        case -12:
          Toast.makeText(demo.getApplicationContext(), R.string.need_login, Toast.LENGTH_LONG).show();
          break;
        case 0:
          Toast.makeText(demo.getApplicationContext(), R.string.bind_phone_ok, Toast.LENGTH_LONG).show();
          break;
      }
    }
  }
