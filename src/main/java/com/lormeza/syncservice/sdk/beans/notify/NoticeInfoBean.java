/*
 * Converts the notification master switch and a count of switches to and from a 2-byte payload,
 * with byte 0 holding the switch value and byte 1 the count. Both directions substitute WIZ_OFF:
 * for a byte that fromValue does not resolve when reading, and for a null switch when writing.
 */
package com.lormeza.syncservice.sdk.beans.notify;

import com.lormeza.syncservice.sdk.beans.HeadBean;
import com.lormeza.syncservice.sdk.property.WizSwitchState;

/**
 * 短信总开关信息
 * @ClassName NoticeInfoBean
 * @Description 短信总开关信息
 */
public class NoticeInfoBean  extends HeadBean {
    WizSwitchState mMainSwitch;
    int mSwitchTotalNumber;
    int length = 2;
    int version = 0;

    public NoticeInfoBean() {

    }

    public NoticeInfoBean(byte[] bean) {
        super(bean);
    }

    @Override
    public void fromList(byte[] data) {

        // The byte is passed unmasked, so values from 0x80 upward arrive negative. Whenever
        // fromValue yields null, WIZ_OFF is used.
        WizSwitchState state = WizSwitchState.fromValue(data[0]);

        if (state == null){
            mMainSwitch = WizSwitchState.WIZ_OFF;
        } else {
            mMainSwitch = state;
        }

        // Masked to 0 to 255. A count above 255 loses its high bits when written, so 256 is sent
        // as 0.
        mSwitchTotalNumber = (data[1] & 0xFF);
    }

    @Override
    public int getLength() {
        return length;
    }

    public WizSwitchState getMainSwitch() {
        return mMainSwitch;
    }

    @Override
    public byte[] getPayLoad() {
        byte[] data = new byte[length];

        // A bean built by the no-argument constructor has no switch yet and is sent as WIZ_OFF.
        if (mMainSwitch == null){
            data[0] = (byte) WizSwitchState.WIZ_OFF.getValue();
        } else {
            data[0] = (byte) mMainSwitch.getValue();
        }
        data[1] = (byte) mSwitchTotalNumber;
        return data;
    }

    public int getSwitchTotalNumber() {
        return mSwitchTotalNumber;
    }

    @Override
    public int getVersion() {
        return version;
    }

    public void setMainSwitch(WizSwitchState mMainSwitch) {
        this.mMainSwitch = mMainSwitch;
    }

    public void setSwitchTotalNumber(int mSwitchTotalNumber) {
        this.mSwitchTotalNumber = mSwitchTotalNumber;
    }
    
    @Override
    public String toString() {
        return "NoticeInfoBean{" +
                "mMainSwitch=" + mMainSwitch +
                ", mSwitchTotalNumber=" + mSwitchTotalNumber +
                ", length=" + length +
                ", version=" + version +
                '}';
    }
}
