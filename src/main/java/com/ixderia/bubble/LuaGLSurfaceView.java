/*
 * Game GL view that turns the back key into the billing SDK's exit prompt and passes every other
 * key to the Cocos2d-x surface view.
 */
package com.ixderia.bubble;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;

import cn.cmgame.billing.api.GameInterface;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

class LuaGLSurfaceView extends Cocos2dxGLSurfaceView {

    public LuaGLSurfaceView(Context context) {
        super(context);
        Log.d("asong:","asong: LuaGLSurfaceView");
        System.out.println("asong: LuaGLSurfaceView");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
        {
            // Confirming kills this process outright, while cancelling leaves the game running.
            // Returning true consumes the key, so the superclass never handles back.
            GameInterface.exit(this.getContext(), new GameInterface.GameExitCallback() {
    			
    			@Override
    			public void onConfirmExit() {
    				android.os.Process.killProcess(android.os.Process.myPid()); 
    			}
    			
    			@Override
    			public void onCancelExit() {}
    		});
            return true;
        }
        default:
            return super.onKeyDown(keyCode, event);
        }
    }
};
