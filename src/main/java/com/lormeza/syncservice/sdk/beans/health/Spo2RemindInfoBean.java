/*
 * Carries a 3-byte SpO2 reminder setting: an auto switch, a remind switch and a low threshold.
 * fromList decodes it and getPayLoad encodes it in the same byte order. Unknown or unset switch
 * states become WIZ_ON in both directions, so every decoded or encoded message carries a known
 * switch value.
 */
package com.lormeza.syncservice.sdk.beans.health;

import com.lormeza.syncservice.sdk.beans.HeadBean;
import com.lormeza.syncservice.sdk.property.WizSwitchState;

import format.StringFormatter;

public class Spo2RemindInfoBean extends HeadBean {
    public static final int SPO2_SWITCH_OFF = 0;
    public static final int SPO2_SWITCH_ON = 1;

    /**
     * Null until fromList or a setter assigns them; getPayLoad treats null as WIZ_ON.
     */
    WizSwitchState mAutoSwitch;
    WizSwitchState mRemindSwitch;
    int mLowThreshold;

    public Spo2RemindInfoBean() {

    }

    int length = 3;
    int version = 1;

    public Spo2RemindInfoBean(byte[] data) {
        super(data);
    }

    @Override
    public void fromList(byte[] data) {
        // A byte that fromValue cannot map is replaced with WIZ_ON rather than left null.
        mAutoSwitch = WizSwitchState.fromValue(data[0]);
        if (mAutoSwitch == null) {
            mAutoSwitch = WizSwitchState.WIZ_ON;
        }
        mRemindSwitch = WizSwitchState.fromValue(data[1]);
        if (mRemindSwitch == null) {
            mRemindSwitch = WizSwitchState.WIZ_ON;
        }
        // The threshold is read as unsigned, 0 to 255.
        mLowThreshold = data[2] & 0xFF;
    }

    public WizSwitchState getAutoSwitch() {
        return mAutoSwitch;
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
        // Same layout as fromList: byte 0 is the auto switch, byte 1 the remind switch and byte 2
        // the threshold.
        byte[] data = new byte[3];
        if (mAutoSwitch == null) {
            data[0] = (byte)WizSwitchState.WIZ_ON.getValue();
        } else {
            data[0] = (byte)mAutoSwitch.getValue();
        }
        if (mRemindSwitch == null) {
            data[1] = (byte)WizSwitchState.WIZ_ON.getValue();
        } else {
            data[1] = (byte)mRemindSwitch.getValue();
        }
        // Only the low 8 bits of the threshold survive the cast, so 256 is encoded as 0.
        data[2] = (byte)mLowThreshold;
        return data;
    }

    public WizSwitchState getRemindSwitch() {
        return mRemindSwitch;
    }

    public void setAutoSwitch(WizSwitchState aAutoSwitch) {
        mAutoSwitch = aAutoSwitch;
    }

    public void setLowThreshold(int aLowThreshold) {
        mLowThreshold = aLowThreshold;
    }

    public void setRemindSwitch(WizSwitchState aRemindSwitch) {
        mRemindSwitch = aRemindSwitch;
    }

    @Override
    public String toString() {
        return StringFormatter.appendAndBuild(new StringBuilder("Spo2RemindInfoBean{")
                .append("mAutoSwitch=").append(mAutoSwitch)
                .append(", mRemindSwitch=").append(mRemindSwitch)
                .append(", mLowThreshold="), mLowThreshold, '}');
    }
}
