/*
 * Holds the BLE and Wi-Fi app states as two WizAppStatusType values filled by the setters.
 * getPayLoad serialises them into a fixed two-byte payload in that order.
 */
package com.lormeza.syncservice.sdk.beans.ai;

import com.lormeza.syncservice.sdk.beans.HeadBean;
import com.lormeza.syncservice.sdk.property.WizAppStatusType;

public class AiVoiceAppStatusBean extends HeadBean {
    int version = 0;
    int length = 2;
    WizAppStatusType bleStatus;
    WizAppStatusType wifiStatus;

    public AiVoiceAppStatusBean() {
    }

    public AiVoiceAppStatusBean(byte[] rData) {
        super(rData);
    }

    @Override
    public void fromList(byte[] data) {
    }

    public WizAppStatusType getBleStatus() {
        return bleStatus;
    }

    @Override
    public int getLength() {
        return length;
    }

    @Override
    public byte[] getPayLoad() {
        // Sized from the length field (2), which must stay in step with the two writes below.
        byte[] ret = new byte[this.length];
        // Byte 0 is the BLE status and byte 1 the Wi-Fi status. Both setters must have been called
        // with non-null values, because getValue is called on each field.
        ret[0] = (byte) bleStatus.getValue();
        ret[1] = (byte) wifiStatus.getValue();
        return ret;
    }

    @Override
    public int getVersion() {
        return version;
    }

    public WizAppStatusType getWifiStatus() {
        return wifiStatus;
    }

    public void setBleStatus(WizAppStatusType bleStatusIn) {
        bleStatus = bleStatusIn;
    }

    public void setWifiStatus(WizAppStatusType wifiStatusIn) {
        wifiStatus = wifiStatusIn;
    }

    @Override
    public String toString() {
        return "AiVoiceAppStatusBean{" +
                "bleStatus=" + bleStatus +
                ", wifiStatus=" + wifiStatus +
                '}';
    }
}
