/*
 * Logs each account-switch status code under AppConfig.TAG and nothing more. The Demo passed in is
 * not kept, so no toast can be shown.
 */
package unnamed;

import com.xinyinhe.ngsteam.Demo;
import com.xinyinhe.ngsteam.NgsteamCallbackListener;
import com.xinyinhe.ngsteam.NgsteamLog;

public final class SwitchAccountListener extends NgsteamCallbackListener {

  public SwitchAccountListener(Demo demo) {
  }

  @Override
  public void callback(int statusCode, Object msg) {
    NgsteamLog.i(AppConfig.TAG, "mSwitchAccountListener status code:" + statusCode);
  }

}
