// Stand-in for the platform SDK's order, which can't be had here.
package com.xinyinhe.ngsteam.item;

public class NgsteamOrderInfo {
    private String name;
    private String orderno;
    private String smid;
    private String price;
    private String extraInfo;

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public void setSmid(String smid) {
        this.smid = smid;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }
}
