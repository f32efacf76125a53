/*
 * Holds one 2-byte SpO2 reading, an offset byte and a value byte, and splits a packed byte run
 * into such readings for Spo2DataInfoBean.
 */
package com.lormeza.syncservice.sdk.beans.health;

import java.util.ArrayList;
import java.util.List;

import format.StringFormatter;

public class Spo2DataItemBean {
    int value;
    int mOffset;

    public Spo2DataItemBean(byte[] data) {
        fromList(data);
    }

    public Spo2DataItemBean() {

    }


    public static int getLength () {
        int length = 2;
        return length;
    }

    /**
     * Steps through the buffer two bytes at a time. An empty array gives an empty list, and an odd
     * length makes the last arraycopy throw.
     */
    public static List<Spo2DataItemBean> toList(byte[] data) {
        List<Spo2DataItemBean> items = new ArrayList<>();
        int begin = 0;
        while (begin < data.length) {
            byte[] item = new byte[2];
            System.arraycopy(data, begin, item, 0, item.length);
            items.add(new Spo2DataItemBean(item));
            begin = begin + item.length;
        }
        return items;
    }

    /**
     * Byte 0 is the offset and byte 1 the value, both masked to the range 0..255.
     */
    public void fromList(byte[] data) {
        mOffset = data[0] & 0xFF;
        value = data[1] & 0xFF;
    }

    public int getOffset() {
        return mOffset;
    }

    public int getValue() {
        return value;
    }

    public byte[] toInt8List() {
        byte[] data = new byte[2];
        return data;
    }

    @Override
    public String toString() {
        return StringFormatter.appendAndBuild(new StringBuilder("Spo2DataItemBean{")
                .append("mOffset=").append(mOffset)
                .append(", mHrVal="), value, '}');
    }
}
