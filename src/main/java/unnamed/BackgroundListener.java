/*
 * Handles the platform's background callback. It logs each status code and shows the in_background
 * long toast only for code 0, using the Demo's application context.
 */
package unnamed;

import android.widget.Toast;

import com.xinyinhe.ngsteam.Demo;
import com.xinyinhe.ngsteam.NgsteamCallbackListener;
import com.xinyinhe.ngsteam.NgsteamLog;

public final class BackgroundListener extends NgsteamCallbackListener {
    private Demo demo;

    public BackgroundListener(Demo demo) {
      this.demo = demo;
    }

    @Override
    public void callback(int statusCode, Object msg) {
      NgsteamLog.i(AppConfig.TAG, "mBackgroundListener status code:" + statusCode);
      // Any code other than 0 is only logged.
      switch (statusCode) {
        case 0:
          Toast.makeText(demo.getApplicationContext(), R.string.in_background, Toast.LENGTH_LONG).show();
          break;
      }
    }

  }
