/*
 * Holds one 2-byte sleep stage entry, a stage byte and a duration byte, and splits a packed byte
 * run into such entries for SleepRecordInfoBean.
 */
package com.lormeza.syncservice.sdk.beans.health;

import java.util.ArrayList;
import java.util.List;

import format.StringFormatter;

public class SleepRecordItemBean {
    int mStage;

    int mDuration;


    public SleepRecordItemBean(byte[] data) {
        fromList(data);
    }

    public SleepRecordItemBean() {

    }

    public static int getLength () {
        int length = 2;
        return length;
    }

    /**
     * Walks the buffer in 2-byte steps, one entry per step. An empty array yields an empty list,
     * and an odd length makes the final arraycopy throw, so callers must pass whole entries only.
     */
    public static List<SleepRecordItemBean> toList(byte[] data) {
        List<SleepRecordItemBean> items = new ArrayList<>();
        int begin = 0;
        while (begin < data.length) {
            byte[] item = new byte[2];
            System.arraycopy(data, begin, item, 0, item.length);
            items.add(new SleepRecordItemBean(item));
            begin = begin + item.length;
        }
        return items;
    }

    /**
     * Both bytes are read as unsigned values, 0 to 255.
     */
    public void fromList(byte[] data) {
        mStage = data[0] & 0xFF;
        mDuration = data[1] & 0xFF;
    }

    public int getDuration() {
        return mDuration;
    }

    public int getStage() {
        return mStage;
    }

    public byte[] toInt8List() {
        byte[] data = new byte[2];
        return data;
    }

    @Override
    public String toString() {
        return StringFormatter.appendAndBuild(new StringBuilder("SleepRecordItemBean{")
                .append("mStage=").append(mStage)
                .append(", mDuratin="), mDuration, '}');
    }
}
