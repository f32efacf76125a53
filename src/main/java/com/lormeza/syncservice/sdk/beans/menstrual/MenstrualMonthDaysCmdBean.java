/*
 * Builds a 3-byte request naming one year and month. The year fills bytes 0 and 1 through
 * DataTransferUtils.intToListLittleEndian, and the month fills byte 2. MenstrualMonthDaysInfoBean
 * reads the same year and month layout at the start of its 35-byte payload.
 */
package com.lormeza.syncservice.sdk.beans.menstrual;

import com.lormeza.syncservice.sdk.beans.DataTransferUtils;
import com.lormeza.syncservice.sdk.beans.HeadBean;

/**
 * @ClassName MenstrualMonthDaysCmdBean
 * @Description 向设备同步全部月经信息的指令信息
 */
public class MenstrualMonthDaysCmdBean extends HeadBean {
    /**
     * 月经的公历年份
     */
    private int year;
    /**
     * 月经的公历月份
     */
    private int month;

    /**
     * 2 year bytes plus 1 month byte.
     */
    private int length = 3;
    private int version = 1;

    public MenstrualMonthDaysCmdBean() {
    }

    public MenstrualMonthDaysCmdBean(int year, int month) {
        this.year = year;
        this.month = month;
    }


    public MenstrualMonthDaysCmdBean(byte[] bean) {
        super(bean);
    }


    @Override
    public void fromList(byte[] data) {
    }

    @Override
    public int getLength() {
        return length;
    }

    public int getMonth() {
        return month;
    }

    @Override
    public byte[] getPayLoad() {
        byte[] data = new byte[length];

        // Only 2 bytes are requested for the year, so it has to fit in 16 bits (0 to 65535) to be
        // carried whole.
        byte[] tmp = DataTransferUtils.intToListLittleEndian(year, 2);
        System.arraycopy(tmp, 0, data, 0, 2);
        // The month is a single byte; the cast keeps the low 8 bits, which covers 1 to 12.
        data[2] = (byte) month;
        return data;
    }

    @Override
    public int getVersion() {
        return version;
    }

    public int getYear() {
        return year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setYear(int year) {
        this.year = year;
    }

    @Override
    public String toString() {
        return "MenstrualMonthDaysCmdBean{" +
                "year=" + year +
                ", month=" + month +
                '}';
    }

}
