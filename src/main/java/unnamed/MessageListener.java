/*
 * Shows the data of a platform message. It logs each status code and, on code 0, puts the
 * message's data in a long toast.
 */
package unnamed;

import android.widget.Toast;

import com.xinyinhe.ngsteam.Demo;
import com.xinyinhe.ngsteam.NgsteamCallbackListener;
import com.xinyinhe.ngsteam.NgsteamLog;
import com.xinyinhe.ngsteam.item.NgsteamMsg;

public final class MessageListener extends NgsteamCallbackListener {

  private Demo demo;

  public MessageListener(Demo demo) {
    this.demo = demo;
  }

  @Override
  public void callback(int statusCode, Object msg) {
    // The cast runs before the status check, so any non-null msg must be an NgsteamMsg whatever
    // the code.
    NgsteamMsg ngsteamMsg = (NgsteamMsg) msg;
    NgsteamLog.i("msgBase", "mMsgListener status code:" + statusCode);
    if (statusCode == 0) {
      Toast.makeText(demo.getApplicationContext(),
          "Get data: " + ngsteamMsg.getMsgData(), Toast.LENGTH_LONG).show();
    }
  }

}
