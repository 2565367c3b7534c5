/*
 * Listener that does nothing for any status code. The constructor accepts a Demo and discards it.
 */
package unnamed;

import com.xinyinhe.ngsteam.Demo;
import com.xinyinhe.ngsteam.NgsteamCallbackListener;

public final class NoOpListener extends NgsteamCallbackListener {

  public NoOpListener(Demo demo) {

  }

  @Override
  public void callback(int statusCode, Object msg) {
  }

}
