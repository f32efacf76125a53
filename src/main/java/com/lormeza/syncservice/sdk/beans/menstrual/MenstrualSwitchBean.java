/*
 * Holds one reminder switch value and converts it to and from a 1-byte payload.
 */
package com.lormeza.syncservice.sdk.beans.menstrual;

import com.lormeza.syncservice.sdk.beans.HeadBean;

/**
 * 设置经期提醒开关
 * @ClassName MenstrualSwitchBean
 * @Description 设置经期提醒开关
 */
public class MenstrualSwitchBean  extends HeadBean {
    /**
     * Kept as a plain int, unlike the WizSwitchState used by MenstrualInfoBean, so no fallback is
     * applied to unrecognised values.
     */
    int mMenStualRemindSwitch;

    public MenstrualSwitchBean() {
    }

    public MenstrualSwitchBean(byte[] bean) {
        super(bean);
    }

    int length = 1;
    int version = 1;

    @Override
    public void fromList(byte[] data) {
        // The byte is read without masking, so 0x80 and above become negative ints. The cast in
        // getPayLoad restores the same byte, so a read followed by a write returns the original
        // byte.
        mMenStualRemindSwitch = data[0];
    }

    @Override
    public int getLength() {
        return length;
    }

    public int getMenStualRemindSwitch() {
        return mMenStualRemindSwitch;
    }

    @Override
    public byte[] getPayLoad() {
        byte[] data = new byte[1];
        data[0] = (byte) mMenStualRemindSwitch;
        return data;
    }

    @Override
    public int getVersion() {
        return version;
    }

    public void setMenStualRemindSwitch(int mMenStualRemindSwitch) {
        this.mMenStualRemindSwitch = mMenStualRemindSwitch;
    }

    @Override
    public String toString() {
        return "MenstrualSwitchBean{" +
                "mMenStualRemindSwitch=" + mMenStualRemindSwitch +
                '}';
    }
}
