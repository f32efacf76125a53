/*
 * Encodes and decodes a five-byte sport settings block: four switch bytes for auto start, auto
 * pause, auto stop and heart-rate alarm, then the alarm threshold as one unsigned byte. fromList
 * and getPayLoad walk the fields in the same order. getLength reports 5 and getVersion reports 1.
 * The two directions use different defaults: an unrecognised switch byte decodes as WIZ_ON, while
 * a null switch field encodes as WIZ_OFF.
 */
package com.lormeza.syncservice.sdk.beans.sport;

import com.lormeza.syncservice.sdk.beans.HeadBean;
import com.lormeza.syncservice.sdk.property.WizSwitchState;

public class SportInfoBean extends HeadBean {
    WizSwitchState mAutoStart;
    WizSwitchState mAutoPause;
    WizSwitchState mAutoStop;
    WizSwitchState mHrAlarmEnable;
    int mHrAlarmValue;

    int version = 1;
    int length = 5;

    public SportInfoBean() {
        super();
    }

    public SportInfoBean(byte[] payload) {
        super(payload);
    }

    @Override
    public void fromList(byte[] payload) {
        // payload[0] is passed to fromValue as a signed byte without masking, unlike the alarm
        // value below. One local t is reused for all four switch lookups.
        WizSwitchState t = WizSwitchState.fromValue(payload[0]);

        if(null == t) {
            mAutoStart = WizSwitchState.WIZ_ON;
        }else {
            mAutoStart = t;
        }

        t = WizSwitchState.fromValue(payload[1]);

        if(null == t) {
            mAutoPause = WizSwitchState.WIZ_ON;
        }else {
            mAutoPause = t;
        }

        t = WizSwitchState.fromValue(payload[2]);

        if(null == t) {
            mAutoStop = WizSwitchState.WIZ_ON;
        }else {
            mAutoStop = t;
        }

        t = WizSwitchState.fromValue(payload[3]);

        if(null == t) {
            mHrAlarmEnable = WizSwitchState.WIZ_ON;
        }else {
            mHrAlarmEnable = t;
        }

        // Masking keeps the threshold in 0..255, so byte 0xB4 reads as 180 rather than -76.
        mHrAlarmValue = ((int)payload[4]) & 0xFF;
    }


    public WizSwitchState getAutoPause() {
        return mAutoPause;
    }

    public WizSwitchState getAutoStart() {
        return mAutoStart;
    }

    public WizSwitchState getAutoStop() {
        return mAutoStop;
    }

    public WizSwitchState getHrAlarmEnable() {
        return mHrAlarmEnable;
    }

    public int getHrAlarmValue() {
        return mHrAlarmValue;
    }

    @Override
    public int getLength() {
        return length;
    }

    @Override
    public byte[] getPayLoad() {
        // The array size 5 matches length, and each index below mirrors the byte that fromList
        // reads.
        byte[] data = new byte[5];
        if(null == mAutoStart) {
            data[0] = (byte)WizSwitchState.WIZ_OFF.getValue();
        }else {
            data[0] = (byte)mAutoStart.getValue();
        }

        if(null == mAutoPause) {
            data[1] = (byte)WizSwitchState.WIZ_OFF.getValue();
        }else {
            data[1] = (byte)mAutoPause.getValue();
        }

        if(null == mAutoStop) {
            data[2] = (byte)WizSwitchState.WIZ_OFF.getValue();
        }else {
            data[2] = (byte)mAutoStop.getValue();
        }

        if(null == mHrAlarmEnable) {
            data[3] = (byte)WizSwitchState.WIZ_OFF.getValue();
        }else {
            data[3] = (byte)mHrAlarmEnable.getValue();
        }

        // Only the low 8 bits are sent, so a value of 180 goes out as byte 0xB4 and reads back as
        // 180, while 260 goes out as 4.
        data[4] = (byte)mHrAlarmValue;

        return data;
    }

    @Override
    public int getVersion() {
        return version;
    }

    public void setAutoPause(WizSwitchState autoPause) {
        this.mAutoPause = autoPause;
    }

    public void setAutoStart(WizSwitchState autoStart) {
        this.mAutoStart = autoStart;
    }

    public void setAutoStop(WizSwitchState autoStop) {
        this.mAutoStop = autoStop;
    }

    public void setHrAlarmEnable(WizSwitchState hrAlarmEnable) {
        this.mHrAlarmEnable = hrAlarmEnable;
    }

    public void setHrAlarmValue(int hrAlarmValue) {
        this.mHrAlarmValue = hrAlarmValue;
    }

    @Override
    public String toString() {
        return "SportInfoBean{" +
                "mAutoStart=" + mAutoStart +
                ", mAutoPause=" + mAutoPause +
                ", mAutoStop=" + mAutoStop +
                ", mHrAlarmEnable=" + mHrAlarmEnable +
                ", mHrAlarmValue=" + mHrAlarmValue +
                '}';
    }
}
