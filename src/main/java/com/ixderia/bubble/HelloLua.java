/*
 * Hosts a Cocos2d-x game screen with native code, a billing SDK, a second payment platform and
 * analytics. onCreate sets up billing and the payment platform. Only on devices reporting OpenGL
 * ES 2.0 does it then build a frame holding a text field and the GL view, and install a handler.
 * The static buttonClick methods post message ids to that handler. It routes ids 1 to 6 through
 * feeRoad, dialog and buy into billing, id -1 into an analytics event, and 555 into an activation
 * count. A successful purchase updates a JSON counter file through readFile.
 */
package com.ixderia.bubble;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ConfigurationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.diwublog.AnalyticX.AnalyticXBridge;
import com.umeng.analytics.MobclickAgent;
import com.xinyinhe.ngsteam.NgsteamCallbackListener;
import com.xinyinhe.ngsteam.NgsteamPlatform;
import com.xinyinhe.ngsteam.item.NgsteamAppInfo;
import com.xinyinhe.ngsteam.item.NgsteamOrderInfo;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.http.util.EncodingUtils;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxEditText;
import org.cocos2dx.lib.Cocos2dxRenderer;
import org.json.JSONObject;

public class HelloLua extends Cocos2dxActivity{
    public String LEASE_PAYCODE = "30000279143106";
    static final int AUTHORIZE_ACTIVITY_RESULT_CODE = 0;
    static final int PICK_EXISTING_PHOTO_RESULT_CODE = 1;
    private ProgressDialog mProgressDialog;
    static {
        System.loadLibrary("hellolua");
    }
    LuaGLSurfaceView mGLView;

    String id;
    String name;
    String head;

    /**
     * Assigned only on the GLES 2.0 path of onCreate; otherwise it stays null.
     */
    public static Activity mActivity;


	private static String TAG = "HelloLua.Cocos2dxActivity";

    /**
     * Static so the static buttonClick methods can reach it; it is null until onCreate reaches the
     * GLES 2.0 branch, so posting earlier throws a NullPointerException.
     */
    private static Handler mHandler;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticXBridge.sessionContext = this.getApplicationContext();
        Log.d("asong:","asong:onCreate in HelloLua");
        System.out.println("asong: onCreate in HelloLua");
        GameInterface.initializeApp(this);
        // Without GLES 2.0 the activity finishes with no view, though the analytics context and
        // billing were already initialised above.
        if (detectOpenGLES20()) {
        	NgsteamAppInfo appInfo = new NgsteamAppInfo();
    		appInfo.setAppId(10040);
    		appInfo.setCtx(getApplicationContext());
    		NgsteamPlatform.getInstance().ngsteamInit(appInfo);
        	
    		// Handed to the payment platform in xinyinheBuy; its callback ignores both the result
    		// code and the order.
    		mPayListener = new NgsteamCallbackListener<NgsteamOrderInfo>() {

    	        @Override
    	        public void callback(int code, NgsteamOrderInfo data) {
    	        }
    	    };
        	
            String packageName = this.getApplication().getPackageName();
            super.setPackageName(packageName);
            

            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            ViewGroup.LayoutParams framelayout_params =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
            FrameLayout framelayout = new FrameLayout(this);
            framelayout.setLayoutParams(framelayout_params);

            ViewGroup.LayoutParams edittext_layout_params =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            Cocos2dxEditText edittext = new Cocos2dxEditText(this);
            edittext.setLayoutParams(edittext_layout_params);

            // The text field is added first, so the GL view drawn after it sits on top; the view
            // reaches the field through setTextField.
            framelayout.addView(edittext);

            // Bound to the thread running onCreate, so ids posted from any thread are handled
            // there. msg.obj is cast to String for every id, so a non-String payload throws even
            // when the id ignores it.
            mHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                     int msgId = msg.what;
                     String umengID = (String) msg.obj;
                     // Example: id 3 goes through feeRoad and dialog to buy("003").
                     if (msgId >=1 && msgId <= 6){
                    	 feeRoad(msgId);
                     } else if (msgId == -1){
                    	 umentEventLast(umengID);
                     } else if (msgId == 555) {
                    	 ActiveCount12 ac12 = new ActiveCount12(HelloLua.this);
                    	 ac12.activeCountData();
                     }
                }
            };

            mGLView = new LuaGLSurfaceView(this);
            framelayout.addView(mGLView);

            // An ES 2 context is requested before the renderer is attached, matching the check in
            // detectOpenGLES20.
            mGLView.setEGLContextClientVersion(2);
            mGLView.setCocos2dxRenderer(new Cocos2dxRenderer());
            mGLView.setTextField(edittext);
            mActivity = this;
            Log.d("activity","don't support gles2.0aaaa");
            setContentView(framelayout);

        }	else {
                Log.d("activity","don't support gles2.0");
                finish();
            }
    }

    private NgsteamOrderInfo orderInfo;

    /**
     * Starts a billing request for the pay code and reports the outcome in a toast. On result 1 it
     * also updates the counters in info_buy.txt; an IOException there is only printed, so the
     * toast still shows.
     */
    public void buy(String code){
    	System.out.println("asong: buyCode ="+code);
       GameInterface.doBilling(this, true, true, code,
    			"", new GameInterface.IPayCallback() {

    		@Override
    		public void onResult(int resultCode, String billingIndex, Object obj) {

    			String result = "";
    			switch (resultCode) {
    			case 1: // success
    				result = "购买道具：[" + billingIndex + "] 成功！";
    				try {
						readFile("info_buy.txt");
					} catch (IOException e) {
						e.printStackTrace();
					}
    				break;
    			case 2: // failed
    				result = "购买道具：[" + billingIndex + "] 失败！";
    				break;
    			default:
    				result = "购买道具：[" + billingIndex + "] 取消！";
    				break;
    			}

    			Toast.makeText(HelloLua.this, result, Toast.LENGTH_SHORT)
    					.show();
    		}
    	});
    }

	/**
	 * Overwrites fileName in the parent of the app's files directory with writestr in the platform
	 * default charset. Every exception is caught and printed, so callers never receive the
	 * declared IOException.
	 */
	public void writeFile(String fileName,String writestr)throws IOException{
	    try{
		    FileOutputStream fout =new FileOutputStream(getApplicationContext().getFilesDir().getParent()+"/"+fileName);
		    byte [] bytes =writestr.getBytes();
		    fout.write(bytes);
		    fout.flush();
			fout.close();
   	    }
	    catch(Exception e){
		    e.printStackTrace();
	    }
	}
	/**
	 * Reads fileName from the same directory as writeFile, parses it as JSON, bumps its counters,
	 * and writes it back. Returns the new JSON text, or "" on any failure.
	 */
	public String readFile(String fileName)throws IOException{
		String res="";
		JSONObject info =null;
		String fileContent = "";
		try{
			FileInputStream fin = new FileInputStream(getApplicationContext().getFilesDir().getParent()+"/"+fileName);
            // available() is taken as the file size and one read fills the buffer; a missing file
            // is caught below and leaves fileContent empty.
            int length = fin.available();
            byte [] buffer = new byte[length];
            System.out.println("readFile: path ="+getApplicationContext().getFilesDir().getParent()+"/"+fileName);
            fin.read(buffer);
            fin.close();
            fileContent = new String(buffer);
            System.out.println("readFile: str ＝ "+fileContent);
   		}
  	    catch(Exception e){
   	        e.printStackTrace();
		}

		try{
			// A fresh empty object has no checkCount, so the getInt below throws; the catch prints
			// it and the method returns "" without writing.
			if( (null == fileContent) || (fileContent.length() == 0) ){
				info = new JSONObject();
			}else{
				info = new JSONObject(fileContent);
			}
   			// If checkCount equals buyCount, only buyCount grows; otherwise errorCount and
   			// buyCount both grow by one. Example: checkCount 1, buyCount 2, errorCount 0 becomes
   			// errorCount 1, buyCount 3. All three keys must exist, since each is read before the
   			// write.
   			if (info.getInt("checkCount") == info.getInt("buyCount")){
   				info.put("buyCount", (info.getInt("buyCount") + 1));
   			}else{
   				info.put("errorCount",info.getInt("errorCount") + 1);
   				info.put("buyCount",info.getInt("buyCount"));
   				info.put("buyCount",info.getInt("buyCount") + 1);
   			}

  	        System.out.println("readFile: buyCount " + info.getInt("buyCount"));
   	        System.out.println("readFile: checkCount " + info.getInt("checkCount"));
   	        System.out.println("readFile: errorCount " + info.getInt("errorCount"));

   	        // The file is truncated and replaced with the updated JSON before the result string is
   	        // built.
   	        FileOutputStream fout =new FileOutputStream(getApplicationContext().getFilesDir().getParent()+"/"+fileName);
   	        String infoJson = info.toString();
   	        fout.write(infoJson.getBytes());
   	        fout.flush();
   	        fout.close();
   	        res = EncodingUtils.getString(infoJson.getBytes(), "UTF-8");

    	    System.out.println("readFile: res ＝ "+res);
   		}
   		catch(Exception e){
   			e.printStackTrace();
   		}
		return res;
	}

	/**
	 * Reads the JSON file, sets buyCount to 1 only in memory, and returns that JSON text. The file
	 * is rewritten with its original content, so the stored buyCount stays as it was. A missing
	 * file or invalid JSON returns "".
	 */
	public String readFile1(String fileName)throws IOException{
		String res="";
		try{
			FileInputStream fin = new FileInputStream(getApplicationContext().getFilesDir().getParent()+"/"+fileName);
            int length = fin.available();
            byte [] buffer = new byte[length];
        System.out.println(getApplicationContext().getFilesDir().getParent());
            fin.read(buffer);
            fin.close();
        String fileContent = new String(buffer);
            JSONObject info = new JSONObject(fileContent );
        System.out.println("buyCount " + info.getInt("buyCount"));
            info.put("buyCount", 1);
        System.out.println("buyCount " + info.getInt("buyCount"));

            FileOutputStream fout =new FileOutputStream(getApplicationContext().getFilesDir().getParent()+"/"+fileName);
            fout.write(fileContent.getBytes());
            fout.flush();
            fout.close();
            String infoJson = info.toString();
           res = EncodingUtils.getString(infoJson.getBytes(), "UTF-8");
        }
        catch(Exception e){
            e.printStackTrace();
        }
		return res;

	}
    private void feeRoad(int msgId) {
        dialog(msgId);
    }

    /**
     * Looks up item data through Util, then bills the pay code "00" plus msgId, e.g. 5 gives
     * "005". Handler ids 1 to 6 match no Util entry, so the lookups give "", 0 and "", and only
     * the pay code reaches buy.
     */
    private void dialog(int msgId) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String wyFeeNum = Util.getIndexByNumber(msgId);
        int money = Util.getMoneyByIndex(wyFeeNum);
        String content = Util.getNameByIndex(wyFeeNum);
        String reward = Util.getRewardByIndex(wyFeeNum);
        String str = "00" + msgId;
        System.out.println("asong: msgId =" + msgId);
        buy(str);
    }


    private NgsteamCallbackListener<NgsteamOrderInfo> mPayListener;
    
    /**
     * Builds a payment-platform order from Util's name, price and reward for msgId, with a fixed
     * order number and smid "1", and submits it with mPayListener. Example: msgId 104 maps to
     * index "001" at price 0.
     */
    private void xinyinheBuy(int msgId) {
    	
    	Log.d("asong", "asong: in xinyinheBuy, msgId = " + msgId);
        String wyFeeNum = Util.getIndexByNumber(msgId);
        int money = Util.getMoneyByIndex(wyFeeNum);
        String content = Util.getNameByIndex(wyFeeNum);
        String reward = Util.getRewardByIndex(wyFeeNum);
        Log.d("asong", "asong: in xinyinheBuy00000, msgId = " + msgId);
        orderInfo = new NgsteamOrderInfo();
        orderInfo.setName(content);
        Log.d("asong", "asong: in xinyinheBuy2, msgId = " + msgId);
        orderInfo.setOrderno("011016371310124");
        Log.d("asong", "asong: in xinyinheBuy3, msgId = " + msgId);
        orderInfo.setSmid("1");
        Log.d("asong", "asong: in xinyinheBuy4, msgId = " + msgId);
        orderInfo.setPrice("" + money);
        Log.d("asong", "asong: in xinyinheBuy5, msgId = " + msgId);
        orderInfo.setExtraInfo(reward);
        Log.d("asong", "asong: in xinyinheBuy6, msgId = " + msgId);
        NgsteamPlatform.getInstance().ngsteamUniPay(getApplicationContext(), orderInfo, mPayListener);
    }
    /**
     * Posts id with no payload; for id -1 the handler then passes null as the event id.
     */
    public static void  buttonClick(int id)
    {
        Message msg = new Message();
        msg.what = id;
        mHandler.sendMessage(msg);
    }

    /**
     * Posts id with a string payload; only id -1 uses it, as the analytics event id.
     */
    public static void  buttonClick(int id, String data)
    {
        Message msg = new Message();
        msg.what = id;
        msg.obj = data;

        mHandler.sendMessage(msg);
    }

    /**
     * Records eventId as an analytics event, then hands it to FeeClickSure for its own count.
     */
    public void umentEventLast(String eventId) {
    	Log.d("asong", "asong: in umentEventLast , str =" + eventId);
        MobclickAgent.onEvent(this, eventId);
		FeeClickSure fcs = new FeeClickSure(this);
		fcs.sureCountData(eventId);
    }

    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult");
    	super.onActivityResult(requestCode, resultCode, data);
	}
    /**
     * Does nothing unless a dialog exists and is showing.
     */
    public void dismissProgressDialog(){
        if (null != mProgressDialog && mProgressDialog.isShowing()){
            mProgressDialog.dismiss();
        }
    }

    /**
     * mGLView is null when onCreate took the no-GLES-2.0 path, hence the checks here and in
     * onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        if (mGLView !=null)
        {mGLView.onPause();}
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        if (mGLView !=null)
        {mGLView.onResume();}
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "Destroying helper.");

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * reqGlEsVersion holds the major version in its high 16 bits and the minor in its low bits, so
     * 0x20000 means 2.0; a 3.0 device, 0x30000, also passes.
     */
    private boolean detectOpenGLES20() {
    	Log.d("asong", "asong: in detectOpenGLES20()");
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo info = am.getDeviceConfigurationInfo();
        return (info.reqGlEsVersion >= 0x20000);
    }
}
