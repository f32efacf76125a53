/*
 * Carries a period length, a cycle length, a start-date value and a reminder switch, and converts
 * them to and from a 7-byte payload. Byte 0 is the length, byte 1 the cycle, bytes 2 to 5 the date
 * through DataTransferUtils' little-endian helpers, and byte 6 the switch value. A null switch is
 * sent as WIZ_OFF, and a switch byte that fromValue does not recognise is read back as WIZ_OFF.
 */
package com.lormeza.syncservice.sdk.beans.menstrual;

import com.lormeza.syncservice.sdk.beans.DataTransferUtils;
import com.lormeza.syncservice.sdk.beans.HeadBean;
import com.lormeza.syncservice.sdk.property.WizSwitchState;

/**
 * 经信息
 * @ClassName MenstrualInfoBean
 */
public class MenstrualInfoBean extends HeadBean {

    /**
     * 月经持续天数
     */
    int mMenstrualLength;

    /**
     * 月经周期
     */
    int mMenstrualCycle;

    /**
     * 月经开始时间日期
     */
    int mLastMenstrualDate;

    /**
     * 经期提醒开关
     */
    WizSwitchState menstrualRemindSwitch;

    @Override
    public String toString() {
        return "MenstrualInfoBean{" +
                "mMenstrualLength=" + mMenstrualLength +
                ", mMenstrualCycle=" + mMenstrualCycle +
                ", mLastMenstrualDate=" + mLastMenstrualDate +
                ", menstrualRemindSwitch=" + menstrualRemindSwitch +
                '}';
    }

    /**
     * Fixed size: 2 single-byte counts, 4 date bytes and 1 switch byte.
     */
    int length = 7;
    int version = 1;

    public MenstrualInfoBean() {
    }

    public MenstrualInfoBean(int mMenstrualLength, int mMenstrualCycle, int mLastMenstrualDate, WizSwitchState menstrualRemindSwitch) {
        this.mMenstrualLength = mMenstrualLength;
        this.mMenstrualCycle = mMenstrualCycle;
        this.mLastMenstrualDate = mLastMenstrualDate;
        this.menstrualRemindSwitch = menstrualRemindSwitch;
    }

    public MenstrualInfoBean(byte[] bean) {
        super(bean);
    }

    @Override
    public void fromList(byte[] data) {

        // Each count is one unsigned byte, so it reads as 0 to 255. A cycle of 28 is stored as the
        // byte 28, while 300 would be sent as 44 because the cast in getPayLoad keeps only the low
        // 8 bits.
        mMenstrualLength = (data[0] & 0xFF);
        mMenstrualCycle = (data[1] & 0xFF);

        byte[] tmp = new byte[4];
        System.arraycopy(data, 2, tmp, 0, tmp.length);
        mLastMenstrualDate = DataTransferUtils.listToIntLittleEndian(tmp);

        // The raw byte is passed without masking, so values from 0x80 upward arrive as negative
        // ints. Any value for which fromValue yields null falls through to WIZ_OFF below.
        WizSwitchState state = WizSwitchState.fromValue(data[6]);

        if (state == null){
            menstrualRemindSwitch = WizSwitchState.WIZ_OFF;
        } else {
            menstrualRemindSwitch = state;
        }
    }

    public int getLastMenstrualDate() {
        return mLastMenstrualDate;
    }

    @Override
    public int getLength() {
        return length;
    }

    public int getMenstrualCycle() {
        return mMenstrualCycle;
    }

    public int getMenstrualLength() {
        return mMenstrualLength;
    }

    public WizSwitchState getMenstrualRemindSwitch() {
        return menstrualRemindSwitch;
    }

    @Override
    public byte[] getPayLoad() {
        byte[] data = new byte[length];
        data[0] = (byte) mMenstrualLength;
        data[1] = (byte) mMenstrualCycle;
        byte[] tmp = DataTransferUtils.intToListLittleEndian(mLastMenstrualDate, 4);
        System.arraycopy(tmp, 0, data, 2, 4);

        // A switch left unset, as after the no-argument constructor, is sent as WIZ_OFF instead of
        // calling getValue() on null.
        if (menstrualRemindSwitch == null){
            data[6] = (byte) WizSwitchState.WIZ_OFF.getValue();
        }else {
            data[6] = (byte) menstrualRemindSwitch.getValue();
        }
        return data;
    }

    @Override
    public int getVersion() {
        return version;
    }

    public void setLastMenstrualDate(int mLastMenstrualDate) {
        this.mLastMenstrualDate = mLastMenstrualDate;
    }

    public void setMenstrualCycle(int mMenstrualCycle) {
        this.mMenstrualCycle = mMenstrualCycle;
    }

    public void setMenstrualLength(int mMenstrualLength) {
        this.mMenstrualLength = mMenstrualLength;
    }

    public void setMenstrualRemindSwitch(WizSwitchState menstrualRemindSwitch) {
        this.menstrualRemindSwitch = menstrualRemindSwitch;
    }
}
