package unnamed;

import android.widget.Toast;

import com.xinyinhe.ngsteam.Demo;
import com.xinyinhe.ngsteam.NgsteamCallbackListener;

/**
 * Shows a short toast with one string resource per listed status code. Codes that are not listed
 * show nothing.
 */
public final class ErrorCodeToastListener extends NgsteamCallbackListener {
    private Demo demo;

    public ErrorCodeToastListener(Demo demo) {
      this.demo = demo;
    }

    @Override
    public void callback(int msgBase, Object data) {
      // Toast.makeText takes these ints as string resource IDs, so each one must exist in the
      // app's resources or the call throws. Codes 0, 8001 to 8014 and 8030 each map to their own
      // ID, and case order does not matter.
      switch (msgBase) {
        case 0:
          Toast.makeText(demo.getApplicationContext(), 2131230784, Toast.LENGTH_SHORT).show();
          break;
        case 8001:
          Toast.makeText(demo.getApplicationContext(), 2131230785, Toast.LENGTH_SHORT).show();
          break;
        case 8002:
          Toast.makeText(demo.getApplicationContext(), 2131230786, Toast.LENGTH_SHORT).show();
          break;
        case 8007:
          Toast.makeText(demo.getApplicationContext(), 2131230787, Toast.LENGTH_SHORT).show();
          break;
        case 8008:
          Toast.makeText(demo.getApplicationContext(), 2131230788, Toast.LENGTH_SHORT).show();
          break;
        case 8005:
          Toast.makeText(demo.getApplicationContext(), 2131230789, Toast.LENGTH_SHORT).show();
          break;
        case 8006:
          Toast.makeText(demo.getApplicationContext(), 2131230790, Toast.LENGTH_SHORT).show();
          break;
        case 8003:
          Toast.makeText(demo.getApplicationContext(), 2131230791, Toast.LENGTH_SHORT).show();
          break;
        case 8004:
          Toast.makeText(demo.getApplicationContext(), 2131230792, Toast.LENGTH_SHORT).show();
          break;
        case 8010:
          Toast.makeText(demo.getApplicationContext(), 2131230793, Toast.LENGTH_SHORT).show();
          break;
        case 8009:
          Toast.makeText(demo.getApplicationContext(), 2131230794, Toast.LENGTH_SHORT).show();
          break;
        case 8011:
          Toast.makeText(demo.getApplicationContext(), 2131230795, Toast.LENGTH_SHORT).show();
          break;
        case 8012:
          Toast.makeText(demo.getApplicationContext(), 2131230796, Toast.LENGTH_SHORT).show();
          break;
        case 8013:
          Toast.makeText(demo.getApplicationContext(), 2131230797, Toast.LENGTH_SHORT).show();
          break;
        case 8014:
          Toast.makeText(demo.getApplicationContext(), 2131230798, Toast.LENGTH_SHORT).show();
          break;
        case 8030:
          Toast.makeText(demo.getApplicationContext(), 2131230799, Toast.LENGTH_SHORT).show();
          break;
      }
    }
  };
