package unnamed;

import android.widget.Toast;

import com.xinyinhe.ngsteam.Demo;
import com.xinyinhe.ngsteam.NgsteamCallbackListener;
import com.xinyinhe.ngsteam.NgsteamLog;

public final class LogoutListener extends NgsteamCallbackListener {
    private Demo demo;

    public LogoutListener(Demo demo) {
      this.demo = demo;
    }

    @Override
    public void callback(int statusCode, Object msg) {
      // Logs every code. Only -12 and 0 show a long toast, and -12 uses the same resource ID as
      // the other account listeners.
      NgsteamLog.i(AppConfig.TAG, "mLogoutListener status code:" + statusCode);
      switch (statusCode) {
        case -12:
          Toast.makeText(demo.getApplicationContext(), 2131231005, 1).show();
          break;
        case 0:
          Toast.makeText(demo.getApplicationContext(), 2131230948, 1).show();
          break;
      }
    }
  }
