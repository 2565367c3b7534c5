// Stand-in for the platform SDK's callback type, which can't be had here.
package com.xinyinhe.ngsteam;

public abstract class NgsteamCallbackListener<T> {
    public abstract void callback(int code, T data);
}
