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
      NgsteamLog.i(AppConfig.TAG, "mBindGuestListener status code:" + statusCode);

      // Codes -150, -151, -12 and 0 each show their own long toast. Other codes are only logged.
      // Code -12 shares resource 2131231005 with the other account listeners.
      switch (statusCode) {
        case -150:
          Toast.makeText(demo.getApplicationContext(), 2131231007, 1).show();
          break;
        case -151:
          Toast.makeText(demo.getApplicationContext(), 2131231008, 1).show();
          break;
        case -12:
          Toast.makeText(demo.getApplicationContext(), 2131231005, 1).show();
          break;
        case 0:
          Toast.makeText(demo.getApplicationContext(), 2131230953, 1).show();
          break;
      }
    }
  }
