// Stand-in for the platform SDK's message, which can't be had here.
package com.xinyinhe.ngsteam.item;

public class NgsteamMsg {
    private String msgData;

    public NgsteamMsg(String msgData) {
        this.msgData = msgData;
    }

    public String getMsgData() {
        return msgData;
    }
}
