/*
 * Heart rate reminder settings: an auto switch, a reminder switch, and high and low thresholds.
 * They are packed into a 4-byte payload in that order and unpacked in the same order. Each switch
 * becomes WIZ_ON when it is unset on the way out or its byte is unknown on the way in. Values come
 * from the four-argument constructor or the setters before getPayLoad is called.
 */
package com.lormeza.syncservice.sdk.beans.health;

import com.lormeza.syncservice.sdk.beans.HeadBean;
import com.lormeza.syncservice.sdk.property.WizSwitchState;

import format.StringFormatter;

/**
 * 心率开关信息类
 */
public class HrRemindInfoBean extends HeadBean {

    /**
     * protected, so a subclass can reach it. getPayLoad allocates this many bytes but writes fixed
     * indices 0 to 3, so it needs a length of at least 4.
     */
    protected int length = 4;
    protected int version = 0;
    private WizSwitchState mAutoSwitch;
    private WizSwitchState mRemindSwitch;

    // 最高阈值
    private int mHighThreshold;
    // 最低阈值
    private int mLowThreshold;

    public HrRemindInfoBean() {

    }

    /**
     * Stores all four values as given; null switches are accepted and are sent as WIZ_ON by
     * getPayLoad.
     */
    public HrRemindInfoBean(WizSwitchState autoSwitch, WizSwitchState remindSwitch,
            int highThreshold, int lowThreshold) {
        mAutoSwitch = autoSwitch;
        mRemindSwitch = remindSwitch;
        mHighThreshold = highThreshold;
        mLowThreshold = lowThreshold;
    }

    public HrRemindInfoBean(byte[] in) {
        super(in);
    }

    public WizSwitchState getAutoSwitch() {
        return mAutoSwitch;
    }

    public int getHighThreshold() {
        return mHighThreshold;
    }

    @Override
    public int getLength() {
        return length;
    }

    public int getLowThreshold() {
        return mLowThreshold;
    }

    @Override
    public byte[] getPayLoad() {
        byte[] payload = new byte[length];
        if (mAutoSwitch == null) {
            payload[0] = (byte) WizSwitchState.WIZ_ON.getValue();
        } else {
            payload[0] = (byte) mAutoSwitch.getValue();
        }
        if (mRemindSwitch == null) {
            payload[1] = (byte) WizSwitchState.WIZ_ON.getValue();
        } else {
            payload[1] = (byte) mRemindSwitch.getValue();
        }
        // Thresholds keep only their low 8 bits, so 256 would go out as 0 and 300 as 44.
        payload[2] = (byte) mHighThreshold;
        payload[3] = (byte) mLowThreshold;
        return payload;
    }

    public WizSwitchState getRemindSwitch() {
        return mRemindSwitch;
    }

    @Override
    public int getVersion() {
        return version;
    }

    @Override
    public void fromList(byte[] list) {
        // Switch bytes go to fromValue signed, while the thresholds below are masked to 0–255. The
        // array must hold at least 4 bytes.
        int val = list[0];
        WizSwitchState state = WizSwitchState.fromValue(val);
        if (state == null) {
            state = WizSwitchState.WIZ_ON;
        }
        mAutoSwitch = state;

        // val and state are reused for the reminder switch; both are reassigned before use.
        val = list[1];
        state = WizSwitchState.fromValue(val);
        if (state == null) {
            state = WizSwitchState.WIZ_ON;
        }
        mRemindSwitch = state;

        mHighThreshold = list[2] & 0xff;
        mLowThreshold = list[3] & 0xff;
    }

    public void setAutoSwitch(WizSwitchState autoSwitch) {
        this.mAutoSwitch = autoSwitch;
    }

    public void setHighThreshold(int highThreshold) {
        this.mHighThreshold = highThreshold;
    }

    public void setLowThreshold(int lowThreshold) {
        this.mLowThreshold = lowThreshold;
    }

    public void setRemindSwitch(WizSwitchState remindSwitch) {
        this.mRemindSwitch = remindSwitch;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("HrRemindInfoBean{");
        builder.append("mAutoSwitch=");
        builder.append(this.mAutoSwitch);
        builder.append(", mRemindSwitch=");
        builder.append(this.mRemindSwitch);
        builder.append(", mHighThreshold=");
        builder.append(this.mHighThreshold);
        builder.append(", mLowThreshold=");
        return StringFormatter.append(builder, this.mLowThreshold, '}');
    }
}
