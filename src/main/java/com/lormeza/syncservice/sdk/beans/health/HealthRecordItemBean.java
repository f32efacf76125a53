/*
 * One 2-byte health record entry: an offset byte followed by a value byte, both read unsigned.
 * toList splits a byte array into consecutive entries in order, two bytes each.
 */
package com.lormeza.syncservice.sdk.beans.health;

import java.util.ArrayList;
import java.util.List;

import format.StringFormatter;

public class HealthRecordItemBean {
    private int mOffset;
    private int value;

    public HealthRecordItemBean(byte[] data) {
        fromList(data);
    }

    public HealthRecordItemBean() {

    }

    public static List<HealthRecordItemBean> toList(byte[] data) {
        List<HealthRecordItemBean> itemBeans = new ArrayList<>();
        int cursor = 0;
        final int SIZE = 2;
        // The input length must be even. With an odd length, the last 2-byte copy runs past the
        // end and arraycopy throws IndexOutOfBoundsException. A 6-byte array gives 3 entries.
        while (cursor < data.length) {
            byte[] tmp = new byte[SIZE];
            System.arraycopy(data, cursor, tmp, 0, tmp.length);
            itemBeans.add(new HealthRecordItemBean(tmp));
            cursor += SIZE;
        }
        return itemBeans;
    }

    public void fromList(byte[] data) {
        // Both bytes are masked with 0xff, so each field ranges from 0 to 255. The array needs at
        // least 2 bytes.
        mOffset = data[0] & 0xff;
        value = data[1] & 0xff;
    }

    public int getOffset() {
        return mOffset;
    }

    public int getValue() {
        return value;
    }

    public void setOffset(int mOffset) {
        this.mOffset = mOffset;
    }


    public void setValue(int value) {
        this.value = value;
    }

    public byte[] toInt8List() {
        byte[] data = new byte[2];

        return data;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("HealthRecordItemBean{");
        builder.append("mOffset=");
        builder.append(this.mOffset);
        builder.append(", mHrVal=");
        return StringFormatter.append(builder, this.value, '}');
    }
}
