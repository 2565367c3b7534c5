/*
 * Logs each login status code under AppConfig.TAG and does nothing else. The Demo argument is
 * accepted but not stored.
 */
package unnamed;

import com.xinyinhe.ngsteam.Demo;
import com.xinyinhe.ngsteam.NgsteamCallbackListener;
import com.xinyinhe.ngsteam.NgsteamLog;

public final class LoginListener extends NgsteamCallbackListener{

	  public LoginListener(Demo demo){}
	  
	  @Override
	  public void callback(int statusCode, Object msg) {
	    NgsteamLog.i(AppConfig.TAG, "mLoginListener status code:" + statusCode);
	  }

}
