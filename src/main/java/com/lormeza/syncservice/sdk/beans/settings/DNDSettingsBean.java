/*
 * Models a do-not-disturb setting as a 6-byte record: on/off switch, mode, start hour, start
 * minute, end hour and end minute, in that order. fromList and toInt8List mirror each other over
 * that layout. Both substitute the same defaults, WIZ_OFF and WIZ_DND_MODE_ALL_DAY, for a value
 * that is unknown on input or unset on output. The byte[] constructor decodes at once, and
 * DNDSettingsOperateBean builds one from bytes 1–6 of its message.
 */
package com.lormeza.syncservice.sdk.beans.settings;

import com.lormeza.syncservice.sdk.beans.DataTransferUtils;
import com.lormeza.syncservice.sdk.property.WizDNDMode;
import com.lormeza.syncservice.sdk.property.WizSwitchState;
import com.lormeza.syncservice.utils.LogUtils;

public class DNDSettingsBean {
    private static final String TAG = "wizsdk-" + DNDSettingsBean.class.getSimpleName();

    public DNDSettingsBean(byte[] data) {
        fromList(data);
    }

    public DNDSettingsBean() {
    }

    /**
     * Requires at least six bytes, or indexing throws ArrayIndexOutOfBoundsException; any extra
     * bytes are ignored. The raw bytes are logged before decoding.
     */
    public void fromList(byte[] list) {
        String logData = DataTransferUtils.bytesToRawString(list);
        LogUtils.INSTANCE.printLog(TAG,"data[]="+logData);
        WizSwitchState ret = WizSwitchState.fromValue(list[0] & 0xFF);
        if (ret == null) {
            mOnOff = WizSwitchState.WIZ_OFF;
        } else {
            mOnOff = ret;
        }
        WizDNDMode status = WizDNDMode.fromValue(list[1] & 0xFF);
        if (status == null) {
            mStatus = WizDNDMode.WIZ_DND_MODE_ALL_DAY;
        } else {
            mStatus = status;
        }
        // Masking with 0xFF reads each time field as 0–255, so a byte written for 200 comes back
        // as 200 rather than -56.
        mStartHour = (list[2] & 0xFF);
        mStartMin = (list[3] & 0xFF);
        mEndHour = (list[4] & 0xFF);
        mEndMin = (list[5] & 0xFF);
    }

    public int getEndHour() {
        return mEndHour;
    }

    public void setEndHour(int endHour) {
        this.mEndHour = endHour;
    }

    public int getEndMin() {
        return mEndMin;
    }

    public void setEndMin(int endMin) {
        this.mEndMin = endMin;
    }

    public WizSwitchState getOnOff() {
        return mOnOff;
    }

    public void setOnOff(WizSwitchState onOff) {
        this.mOnOff = onOff;
    }

    public int getStartHour() {
        return mStartHour;
    }

    public void setStartHour(int startHour) {
        this.mStartHour = startHour;
    }

    public int getStartMin() {
        return mStartMin;
    }

    public void setStartMin(int startMin) {
        this.mStartMin = startMin;
    }

    public WizDNDMode getStatus() {
        return mStatus;
    }

    public void setStatus(WizDNDMode status) {
        this.mStatus = status;
    }

    private WizSwitchState mOnOff;
    private WizDNDMode mStatus;
    private int mStartHour;
    private int mStartMin;
    private int mEndHour;
    private int mEndMin;

    public byte[] toInt8List() {
        byte[] list = new byte[6];
        if (mOnOff == null) {
            list[0] = (byte) WizSwitchState.WIZ_OFF.getValue();
        } else {
            list[0] = (byte) mOnOff.getValue();
        }
        if (mStatus == null) {
            list[1] = (byte) WizDNDMode.WIZ_DND_MODE_ALL_DAY.getValue();
        } else {
            list[1] = (byte) mStatus.getValue();
        }
        // The casts keep only the low 8 bits and check no range: a window of 22:30 to 07:00
        // becomes bytes 2–5 = 22, 30, 7, 0, while an hour of 300 would be sent as 44.
        list[2] = (byte) mStartHour;
        list[3] = (byte) mStartMin;
        list[4] = (byte) mEndHour;
        list[5] = (byte) mEndMin;
        return list;
    }

    @Override
    public String toString() {
        return "DNDSettingsBean{" +
                "mOnOff=" + mOnOff +
                ", mStatus=" + mStatus +
                ", mStartHour=" + mStartHour +
                ", mStartMin=" + mStartMin +
                ", mEndHour=" + mEndHour +
                ", mEndMin=" + mEndMin +
                '}';
    }
}
