/*
 * Pressure reminder settings: an auto switch, a reminder switch and a high threshold. They are
 * packed into a 3-byte payload in that order and read back in the same order. An unset switch on
 * output and an unknown switch byte on input both become WIZ_ON.
 */
package com.lormeza.syncservice.sdk.beans.health;

import com.lormeza.syncservice.sdk.beans.HeadBean;
import com.lormeza.syncservice.sdk.property.WizSwitchState;

import format.StringFormatter;

public class PressureRemindInfoBean extends HeadBean {

    /**
     * Plain int constants for on and off. getPayLoad takes its switch bytes from WizSwitchState
     * values, not from these.
     */
    public static final int STRESS_SWITCH_ON = 1;
    public static final int STRESS_SWITCH_OFF = 0;

    WizSwitchState mAutoSwitch;
    WizSwitchState mRemindSwitch;
    int mHighThreshold;

    int length = 3;
    int version = 1;

    public PressureRemindInfoBean() {
    }

    public PressureRemindInfoBean(byte[] bytes) {
        super(bytes);
    }

    @Override
    public int getVersion() {
        return version;
    }

    @Override
    public int getLength() {
        return length;
    }

    @Override
    public byte[] getPayLoad() {
        // The size is the literal 3, not the length field, so changing length alone still yields a
        // 3-byte payload.
        byte[] payload = new byte[3];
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
        // The threshold keeps only its low 8 bits, so 256 would go out as 0.
        payload[2] = (byte) mHighThreshold;
        return payload;
    }

    @Override
    public void fromList(byte[] list) {
        // Switch bytes go to fromValue signed; the array must hold at least 3 bytes.
        int val = list[0];
        WizSwitchState state = WizSwitchState.fromValue(val);
        if (state == null) {
            state = WizSwitchState.WIZ_ON;
        }
        mAutoSwitch = state;

        val = list[1];
        state = WizSwitchState.fromValue(val);
        if (state == null) {
            state = WizSwitchState.WIZ_ON;
        }
        mRemindSwitch = state;

        // Masked to 0–255, so a byte of 0xC8 reads as 200 rather than -56.
        mHighThreshold = list[2] & 0xff;
    }

    public WizSwitchState getAutoSwitch() {
        return mAutoSwitch;
    }

    public int getHighThreshold() {
        return mHighThreshold;
    }

    public WizSwitchState getRemindSwitch() {
        return mRemindSwitch;
    }

    public void setAutoSwitch(WizSwitchState mAutoSwitch) {
        this.mAutoSwitch = mAutoSwitch;
    }

    public void setHighThreshold(int mHighThreshold) {
        this.mHighThreshold = mHighThreshold;
    }

    public void setRemindSwitch(WizSwitchState mRemindSwitch) {
        this.mRemindSwitch = mRemindSwitch;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("StressRemindInfoBean{");
        builder.append("mAutoSwitch=");
        builder.append(this.mAutoSwitch);
        builder.append(", mRemindSwitch=");
        builder.append(this.mRemindSwitch);
        builder.append(", mHighThreshold=");
        builder.append(this.mHighThreshold);
        builder.append(", version=");
        return StringFormatter.append(builder, this.version, '}');
    }
}
