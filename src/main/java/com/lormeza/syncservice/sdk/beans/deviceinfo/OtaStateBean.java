/*
 * Carries one OTA-permission state byte, read unsigned by fromList and written back by getPayLoad,
 * where 0 is ALLOW_OTA_OK and 1 to 3 are the other ALLOW_OTA_ constants.
 */
package com.lormeza.syncservice.sdk.beans.deviceinfo;

import com.lormeza.syncservice.sdk.beans.HeadBean;

/**
 * 是否允许ota升级
 */
public class OtaStateBean extends HeadBean {

    public static final int ALLOW_OTA_OK = 0;
    public static final int ALLOW_OTA_LOW_BATTERY = 1;
    public static final int ALLOW_OTA_LOW_POWER_MODE = 2;
    public static final int ALLOW_OTA_USB_CARD_MODE = 3;

    int otaState;

    //version
    int version = 1;
    int length = 1;

    public OtaStateBean() {
    }

    public OtaStateBean(byte[] dataList) {
        super(dataList);
    }

    @Override
    public byte[] getPayLoad() {
        byte[] payLoad = new byte[length];
        // Only the low eight bits are sent, so a state read as 200 goes back out as the same byte.
        payLoad[0] = (byte) otaState;
        return payLoad;
    }

    @Override
    public void fromList(byte[] dataList) {
        otaState = dataList[0] & 0xff;
    }

    public int getOtaState() {
        return otaState;
    }

    public void setOtaState(int otaState) {
        this.otaState = otaState;
    }

    @Override
    public String toString() {
        return "OtaStateBean{" +
                "otaState=" + otaState +
                '}';
    }
}
