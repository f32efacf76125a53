/*
 * Drink-water reminder settings: a switch, a start and end time of day, and a reminder interval.
 * They are packed into a fixed 6-byte payload and unpacked from one. getPayLoad and fromList use
 * the same byte order (switch, start hour, start minute, end hour, end minute, interval), so a
 * payload written by one reads back through the other. Both use WIZ_ON when the switch is unset or
 * its byte is unknown.
 */
package com.lormeza.syncservice.sdk.beans.health;

import com.lormeza.syncservice.sdk.beans.HeadBean;
import com.lormeza.syncservice.sdk.property.WizSwitchState;

import format.StringFormatter;

/**
 * 喝水提示开关信息类
 */
public class DrinkWaterRemindInfoBean extends HeadBean {
    /**
     * getPayLoad sizes its array from this field, but fromList always reads indices 0 to 5, so a
     * change here must be matched there. getVersion reports the version of 2 below.
     */
    private int length = 6;
    private int version = 2;

    private WizSwitchState mSwitch; // 喝水提醒开关
    private int mStartHour; // 有效时间段，开始时
    private int mStartMin;  // 有效时间段，开始分
    private int mEndHour;   // 有效时间段，结束时
    private int mEndMin;    // 有效时间段，结束分
    private int period;     // 提醒间隔时间段

    public DrinkWaterRemindInfoBean() {
    }

    public DrinkWaterRemindInfoBean(byte[] payload) {
        super(payload);
    }

    @Override
    public int getLength() {
        return length;
    }

    @Override
    public int getVersion() {
        return version;
    }

    @Override
    public byte[] getPayLoad() {
        byte[] payload = new byte[length];
        // An unset switch is sent as on, the same default fromList applies to an unknown switch
        // byte.
        if (mSwitch == null) {
            payload[0] = (byte) WizSwitchState.WIZ_ON.getValue();
        } else {
            payload[0] = (byte) mSwitch.getValue();
        }
        // Each value keeps only its low 8 bits. Clock hours and minutes fit, but an interval of
        // 300 would go out as 44.
        payload[1] = (byte) mStartHour;
        payload[2] = (byte) mStartMin;
        payload[3] = (byte) mEndHour;
        payload[4] = (byte) mEndMin;
        payload[5] = (byte) period;
        return payload;
    }

    @Override
    public void fromList(byte[] bytes) {
        // Masking with 0xff gives 0–255 before the lookup, so bytes above 127 are not passed as
        // negatives. All fields read from here on are masked the same way, and the array must hold
        // at least 6 bytes.
        int tmp = bytes[0] & 0xff;
        WizSwitchState state = WizSwitchState.fromValue(tmp);
        if (state == null) {
            state = WizSwitchState.WIZ_ON;
        }
        mSwitch = state;
        mStartHour = bytes[1] & 0xff;
        mStartMin = bytes[2] & 0xff;
        mEndHour = bytes[3] & 0xff;
        mEndMin = bytes[4] & 0xff;
        period = bytes[5] & 0xff;
    }

    public int getEndHour() {
        return mEndHour;
    }

    public int getEndMin() {
        return mEndMin;
    }

    public int getPeriod() {
        return period;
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

    public void setPeriod(int period) {
        this.period = period;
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
        builder.append("DrinkWaterRemindInfoBean{");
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
        builder.append(", peroid=");
        builder.append(this.period);
        builder.append(", length=");
        builder.append(this.length);
        builder.append(", version=");
        return StringFormatter.append(builder, this.version, '}');
    }
}
