/*
 * Routes clicks on the demo screen's buttons, by view id, to one NgsteamPlatform operation each.
 * Each call gets the Demo's application context and the listener field Demo holds for that
 * operation; pay is the one call that also gets a message listener. The update button goes to
 * PlatformHelper.startUpdate instead, with only the context.
 */
package unnamed;

import android.view.View;

import com.xinyinhe.ngsteam.Demo;
import com.xinyinhe.ngsteam.NgsteamPlatform;

public final class ButtonClickListener implements View.OnClickListener {

  private Demo demo;

  public ButtonClickListener(Demo demo) {
    this.demo = demo;
  }

  @Override
  public void onClick(View v) {
    // A view id with no case matches nothing here, so the click does nothing.
    switch (v.getId()) {
    // 玩家使用移动和通用账户登陆
    case R.id.buttonNGLogin:

      // The listener fields are read from Demo at click time, not copied at construction, so Demo
      // must have set them before the first click.
      NgsteamPlatform.getInstance().ngsteamLogin(
          demo.getApplicationContext(), demo.mLoginListener);
      break;
    // 玩家自行绑定通行账号
    case R.id.buttonNgBindGuest:

      NgsteamPlatform.getInstance().ngsteamBindGuest(
          demo.getApplicationContext(), demo.mBindGuestListener);
      break;            
    // 绑定手机号
    case R.id.buttonBindPhoneNum:
      NgsteamPlatform.getInstance().ngsteamBindPhoneNumber(
          demo.getApplicationContext(), demo.mBindPhoneNumListener);
      break;
    // 侠游戏登陆
    case R.id.buttonLoginGuest:
      NgsteamPlatform.getInstance().ngsteamLoginGuest(
        demo.getApplicationContext(), demo.mLoginGuestListener);
      break;
    
    // 支付
    case R.id.buttonPay:
        // 省市移动侠游戏全网支付
        NgsteamPlatform.getInstance().ngsteamUniPay(demo.getApplicationContext(),
            demo.mUnipayListener, demo.mMsgListener);    
        break;
    // 移动用户注销
    case R.id.buttonLogout:
        // 移动用户注销
        NgsteamPlatform.getInstance().ngsteamLogout(demo.getApplicationContext(),
            demo.mLogoutListener);
      break;    
             
            // 游戏内升级
    case R.id.buttonBg:
            // This is the one branch that goes through PlatformHelper and passes no callback, so
            // nothing reports back when it ends.
            PlatformHelper.getInstance().startUpdate(demo.getApplicationContext());
            
          break;   
    
    }
  }

}
