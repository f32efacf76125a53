/*
 * Decodes a fixed 35-byte month record into a year, a month, an item count and 31 per-day type
 * codes. Bytes 0 and 1 give the year, byte 2 the month, byte 3 the count, and bytes 4 to 34 one
 * day-type code each. fromList fills the fields, which the getters then expose.
 */
package com.lormeza.syncservice.sdk.beans.menstrual;

import com.lormeza.syncservice.sdk.beans.DataTransferUtils;
import com.lormeza.syncservice.sdk.beans.HeadBean;
import com.lormeza.syncservice.sdk.property.WizMenstrualDayType;

import java.util.Arrays;

/**
 * 整月月经天数信息
 * @ClassName MenstrualMonthDaysInfoBean
 * @Description 向设备同步全部月经信息的指令的返回信息
 */
public class MenstrualMonthDaysInfoBean extends HeadBean{

    /**
     * 月经的公历年份
     */
    private int year;
    /**
     * 月经的公历月份
     */
    private int month;

    /**
     * 表示其后共有多少个列表项表示当月所有的日记事项
     */
    private int item_count;

    /**
     * After fromList this holds exactly 31 entries, none null, whatever month or item count was
     * received.
     */
    private WizMenstrualDayType[] days;

    /**
     * 2 year bytes, 1 month byte, 1 count byte and 31 day bytes.
     */
    private int length = 35;
    private int version = 1;

    public MenstrualMonthDaysInfoBean() {
    }

    public MenstrualMonthDaysInfoBean(byte[] bean) {
        super(bean);
    }

    @Override
    public void fromList(byte[] data) {

        byte[] tmp = new byte[2];
        // Each call allocates a fresh array that replaces any earlier one, so the same bean can be
        // refilled.
        days = new WizMenstrualDayType[31];
        System.arraycopy(data, 0, tmp, 0, tmp.length);
        year = DataTransferUtils.listToIntLittleEndian(tmp);
        month = (data[2] & 0xFF);
        item_count = (data[3] & 0xFF);
        // All 31 slots are read even for shorter months, and item_count does not limit the loop.
        // Entry i comes from byte 4 + i, so entry 0 is byte 4 and entry 30 is byte 34. Data
        // shorter than 35 bytes throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 31; i++) {
            WizMenstrualDayType t = WizMenstrualDayType.fromValue(data[4 + i] & 0xFF);
            // Codes that fromValue does not recognise become WIZ_MENSTRUAL_NORMAL_DAY, which keeps
            // the array free of null.
            if (t == null) {
                t = WizMenstrualDayType.WIZ_MENSTRUAL_NORMAL_DAY;
            }
            days[i] = t;
        }


    }

    public WizMenstrualDayType[] getDays() {
        return days;
    }

    public int getItem_count() {
        return item_count;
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
        return new byte[0];
    }

    @Override
    public int getVersion() {
        return version;
    }

    public int getYear() {
        return year;
    }

    public void setDays(WizMenstrualDayType[] days) {
        this.days = days;
    }

    public void setItem_count(int item_count) {
        this.item_count = item_count;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setYear(int year) {
        this.year = year;
    }


    @Override
    public String toString() {
        return "MenstrualMonthDaysInfoBean{" +
                "year=" + year +
                ", month=" + month +
                ", item_count=" + item_count +
                ", days=" + Arrays.toString(days) +
                '}';
    }


}
