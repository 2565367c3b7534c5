/*
 * Turns a status code into a short toast, one string resource per code, shown through the Demo's
 * application context. Unlike the account listeners it logs nothing and never reads the data
 * argument. Any code outside its set, for example 8015 to 8029, a negative code or 8031, produces
 * no toast at all.
 */
package unnamed;

import android.widget.Toast;

import com.xinyinhe.ngsteam.Demo;
import com.xinyinhe.ngsteam.NgsteamCallbackListener;

/**
 * Keeps only the Demo reference; each callback builds a new toast, so several codes arriving close
 * together each get their own toast.
 */
public final class ErrorCodeToastListener extends NgsteamCallbackListener {
    private Demo demo;

    public ErrorCodeToastListener(Demo demo) {
      this.demo = demo;
    }

    @Override
    public void callback(int statusCode, Object data) {
      // Codes 0, 8001 to 8014 and 8030 each map to their own string, and case order does not
      // matter.
      switch (statusCode) {
        case 0:
          // The toasts here are short, while the account listeners use long toasts.
          Toast.makeText(demo.getApplicationContext(), R.string.pay_0, Toast.LENGTH_SHORT).show();
          break;
        case 8001:
          Toast.makeText(demo.getApplicationContext(), R.string.pay_8001, Toast.LENGTH_SHORT).show();
          break;
        case 8002:
          Toast.makeText(demo.getApplicationContext(), R.string.pay_8002, Toast.LENGTH_SHORT).show();
          break;
        case 8007:
          Toast.makeText(demo.getApplicationContext(), R.string.pay_8007, Toast.LENGTH_SHORT).show();
          break;
        case 8008:
          Toast.makeText(demo.getApplicationContext(), R.string.pay_8008, Toast.LENGTH_SHORT).show();
          break;
        case 8005:
          Toast.makeText(demo.getApplicationContext(), R.string.pay_8005, Toast.LENGTH_SHORT).show();
          break;
        case 8006:
          Toast.makeText(demo.getApplicationContext(), R.string.pay_8006, Toast.LENGTH_SHORT).show();
          break;
        case 8003:
          Toast.makeText(demo.getApplicationContext(), R.string.pay_8003, Toast.LENGTH_SHORT).show();
          break;
        case 8004:
          Toast.makeText(demo.getApplicationContext(), R.string.pay_8004, Toast.LENGTH_SHORT).show();
          break;
        case 8010:
          Toast.makeText(demo.getApplicationContext(), R.string.pay_8010, Toast.LENGTH_SHORT).show();
          break;
        case 8009:
          Toast.makeText(demo.getApplicationContext(), R.string.pay_8009, Toast.LENGTH_SHORT).show();
          break;
        case 8011:
          Toast.makeText(demo.getApplicationContext(), R.string.pay_8011, Toast.LENGTH_SHORT).show();
          break;
        case 8012:
          Toast.makeText(demo.getApplicationContext(), R.string.pay_8012, Toast.LENGTH_SHORT).show();
          break;
        case 8013:
          Toast.makeText(demo.getApplicationContext(), R.string.pay_8013, Toast.LENGTH_SHORT).show();
          break;
        case 8014:
          Toast.makeText(demo.getApplicationContext(), R.string.pay_8014, Toast.LENGTH_SHORT).show();
          break;
        case 8030:
          Toast.makeText(demo.getApplicationContext(), R.string.pay_8030, Toast.LENGTH_SHORT).show();
          break;
      }
    }
  };
