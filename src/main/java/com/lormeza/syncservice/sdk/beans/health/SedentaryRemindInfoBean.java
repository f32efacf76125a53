/*
 * Sedentary reminder settings: a switch plus a start and end time of day, each as an hour and a
 * minute. They are packed into a 5-byte payload and read back in the same order: switch, start
 * hour, start minute, end hour, end minute. An unset switch is sent as WIZ_ON, and an unknown
 * switch byte is read as WIZ_ON.
 */
package com.lormeza.syncservice.sdk.beans.health;

import com.lormeza.syncservice.sdk.beans.HeadBean;
import com.lormeza.syncservice.sdk.property.WizSwitchState;

import format.StringFormatter;

/**
 * 久坐开关信息类
 */
public class SedentaryRemindInfoBean extends HeadBean {

    WizSwitchState mSwitch;
    int mStartHour;
    int mStartMin;
    int mEndHour;
    int mEndMin;
    /**
     * getPayLoad sizes its array from this field but writes fixed indices 0 to 4, and fromList
     * reads those same indices, so all three must stay in step.
     */
    int length = 5;
    int version = 0;

    public SedentaryRemindInfoBean() {
    }

    public SedentaryRemindInfoBean(byte[] bytes) {
        super(bytes);
    }

    @Override
    public int getLength() {
        return length;
    }

    @Override
    public byte[] getPayLoad() {
        byte[] payload = new byte[length];
        // A null switch is sent as on, the same default fromList uses for an unknown byte.
        if (mSwitch == null) {
            payload[0] = (byte) WizSwitchState.WIZ_ON.getValue();
        } else {
            payload[0] = (byte) mSwitch.getValue();
        }
        // Hours and minutes keep only their low 8 bits; clock values up to 59 fit unchanged.
        payload[1] = (byte) mStartHour;
        payload[2] = (byte) mStartMin;
        payload[3] = (byte) mEndHour;
        payload[4] = (byte) mEndMin;
        return payload;
    }

    @Override
    public void fromList(byte[] bytes) {
        // The switch byte goes to fromValue as a signed byte, while the four time fields are
        // masked to 0–255. A start-hour byte of 0x17 reads as 23.
        WizSwitchState state = WizSwitchState.fromValue(bytes[0]);
        if (state == null) {
            state = WizSwitchState.WIZ_ON;
        }
        mSwitch = state;
        mStartHour = bytes[1] & 0xff;
        mStartMin = bytes[2] & 0xff;
        mEndHour = bytes[3] & 0xff;
        mEndMin = bytes[4] & 0xff;
    }

    public int getEndHour() {
        return mEndHour;
    }

    public int getEndMin() {
        return mEndMin;
    }

    public int getStartHour() {
        return mStartHour;
    }

    public int getStartMin() {
        return mStartMin;
    }

    public WizSwitchState getSwitch() {
        return mSwitch;
    }

    public void setEndHour(int mEndHour) {
        this.mEndHour = mEndHour;
    }

    public void setEndMin(int mEndMin) {
        this.mEndMin = mEndMin;
    }

    public void setStartHour(int mStartHour) {
        this.mStartHour = mStartHour;
    }

    public void setStartMin(int mStartMin) {
        this.mStartMin = mStartMin;
    }

    public void setSwitch(WizSwitchState mSwitch) {
        this.mSwitch = mSwitch;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("StandRemindInfoBean{");
        builder.append("mSwitch=");
        builder.append(this.mSwitch);
        builder.append(", mStartHour=");
        builder.append(this.mStartHour);
        builder.append(", mStartMin=");
        builder.append(this.mStartMin);
        builder.append(", mEndHour=");
        builder.append(this.mEndHour);
        builder.append(", mEndMin=");
        builder.append(this.mEndMin);
        builder.append(", version=");
        return StringFormatter.append(builder, this.version, '}');
    }
}
