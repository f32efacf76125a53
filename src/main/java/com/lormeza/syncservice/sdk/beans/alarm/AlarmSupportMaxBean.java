/*
 * Reads one byte giving the maximum number of alarms supported. fromList stores it unsigned, and
 * getPayLoad returns an empty array.
 */
package com.lormeza.syncservice.sdk.beans.alarm;

import com.lormeza.syncservice.sdk.beans.HeadBean;

/** 
 * 表示闹钟组件支持的最大数量 1个字节
 */
public class AlarmSupportMaxBean extends HeadBean {
    int mSupportMax;
    int version = 1;
    int length = 1;

    public AlarmSupportMaxBean() {
    }

    public AlarmSupportMaxBean(byte[] data) {
        super(data);
    }

    @Override
    public void fromList(byte[] rData) {
        // Masked with 0xff so values from 128 to 255 are not negative; an empty array throws.
        this.mSupportMax = rData[0] & 0xff;
    }

    @Override
    public int getLength() {
        return length;
    }

    @Override
    public byte[] getPayLoad() {
        return new byte[0];
    }

    @Override
    public String toString() {
        return "AlarmSupportMaxBean{" +
                "mSupportMax=" + mSupportMax +
                '}';
    }
}
