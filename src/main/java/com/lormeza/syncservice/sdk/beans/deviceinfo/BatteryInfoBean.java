/*
 * Holds a battery reading decoded from two received bytes: an unsigned charge level and a status
 * code, with any code that WizBatteryStatus does not recognise replaced by the normal status.
 * getPayLoad encodes nothing, so the bean only carries data that comes in.
 */
package com.lormeza.syncservice.sdk.beans.deviceinfo;

import com.lormeza.syncservice.sdk.beans.HeadBean;
import com.lormeza.syncservice.sdk.property.WizBatteryStatus;

public class BatteryInfoBean extends HeadBean {
    int level;
    WizBatteryStatus status;

    int version = 1;
    int length = 1 + 1;

    public BatteryInfoBean() {
        super();
    }

    public BatteryInfoBean(byte[] dataList) {
        super(dataList);
    }

    @Override
    public byte[] getPayLoad() {
        return new byte[0];
    }

    @Override
    public void fromList(byte[] dataList) {
        // Masking with 0xff reads the level as unsigned, so a byte of 0xC8 gives 200 rather than
        // -56; dataList needs at least two bytes or the indexing throws.
        level = dataList[0] & 0xff;
        WizBatteryStatus batteryStatus = WizBatteryStatus.fromValue(dataList[1] & 0xff);
        if (batteryStatus == null) {
            this.status = WizBatteryStatus.WIZ_BATTERY_NORMAL_STATUS;
        } else {
            this.status = batteryStatus;
        }
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public WizBatteryStatus getBatteryStatus() {
        return status;
    }

    /**
     * This replaces the same status that getBatteryStatus returns, whatever the parameter is
     * called.
     */
    public void setBatteryCharge(WizBatteryStatus charge) {
        this.status = charge;
    }

    public void init(int level, WizBatteryStatus charge) {
        this.level = level;
        this.status = charge;
    }

    @Override
    public String toString() {
        return "BatteryInfoBean{" +
                "level=" + level +
                ", status=" + status +
                '}';
    }
}
