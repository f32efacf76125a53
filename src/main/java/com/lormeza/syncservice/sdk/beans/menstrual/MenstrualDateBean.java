/*
 * Packs a state value and a date value into a 5-byte payload and unpacks the same layout. Byte 0
 * holds the state, and bytes 1 to 4 hold the date, written by
 * DataTransferUtils.intToListLittleEndian and read back by listToIntLittleEndian. fromList and
 * getPayLoad mirror each other, so any offset changed in one must be changed in the other.
 */
package com.lormeza.syncservice.sdk.beans.menstrual;

import com.lormeza.syncservice.sdk.beans.DataTransferUtils;
import com.lormeza.syncservice.sdk.beans.HeadBean;

/**
 * 月经日期
 * @ClassName MenstrualDateBean
 */
public class MenstrualDateBean extends HeadBean {
    /**
     * 月经状态
     */
    int switchState;
    /**
     * 最后一次月经开始时间日期
     */
    int menstrualDate;

    /**
     * Payload size: 1 state byte plus 4 date bytes.
     */
    int length = 5;
    int version = 0;

    public MenstrualDateBean(int switchState, int menstrualDate) {
        this.switchState = switchState;
        this.menstrualDate = menstrualDate;
    }

    public MenstrualDateBean(byte[] bean) {
        super(bean);
    }

    @Override
    public void fromList(byte[] data) {
        // Masking with 0xFF reads the byte as 0 to 255. Because getPayLoad keeps only the low 8
        // bits, a state of 256 comes back as 0.
        switchState = (data[0] & 0xFF);
        byte[] tmp = new byte[4];
        System.arraycopy(data, 1, tmp, 0, tmp.length);
        menstrualDate = DataTransferUtils.listToIntLittleEndian(tmp);
    }

    @Override
    public int getLength() {
        return length;
    }

    public int getMenstrualDate() {
        return menstrualDate;
    }

    @Override
    public byte[] getPayLoad() {
        byte[] data = new byte[length];
        data[0] = (byte) switchState;
        byte[] tmp = DataTransferUtils.intToListLittleEndian(menstrualDate, 4);
        System.arraycopy(tmp, 0, data, 1, 4);
        return data;
    }

    public int getSwitchState() {
        return switchState;
    }

    @Override
    public int getVersion() {
        return version;
    }

    public void setMenstrualDate(int menstrualDate) {
        this.menstrualDate = menstrualDate;
    }

    public void setSwitchState(int switchState) {
        this.switchState = switchState;
    }


    @Override
    public String toString() {
        return "MenstrualDateBean{" +
                "switchState = " + switchState + ", " +
                "menstrualDate = " + menstrualDate +
                '}';
    }
}
