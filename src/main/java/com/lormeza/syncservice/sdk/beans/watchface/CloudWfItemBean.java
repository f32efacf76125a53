/*
 * Converts one watch-face entry to and from 8 bytes: a 4-byte id, then a 4-byte size, both
 * little-endian through DataTransferUtils. The static helpers apply the same layout to whole
 * lists. toList cuts a byte array into 8-byte slices, and beanListToUintList joins each entry's
 * toInt8List output in list order.
 */
package com.lormeza.syncservice.sdk.beans.watchface;

import com.lormeza.syncservice.sdk.beans.DataTransferUtils;

import java.util.ArrayList;
import java.util.List;

import format.StringFormatter;

/**
 * Watch Face Items Bean
 */
public class CloudWfItemBean {
    private int mId;
    private int mSize;
    private int length = 8;

    public CloudWfItemBean() {
    }

    public CloudWfItemBean(byte[] data) {
        fromList(data);
    }

    public static byte[] beanListToUintList(List<CloudWfItemBean> list) {
        // Sized at 8 bytes per entry to match toInt8List. A null entry in the list throws.
        byte[] result = new byte[(list.size() * 8)];
        int i = 0;
        for (CloudWfItemBean itemBean : list) {
            byte[] int8List = itemBean.toInt8List();
            System.arraycopy(int8List, 0, result, i, int8List.length);
            i += int8List.length;
        }
        return result;
    }

    public static List<CloudWfItemBean> toList(byte[] data) {
        ArrayList<CloudWfItemBean> items = new ArrayList<>();
        // Input length should be a multiple of 8, because a trailing partial slice makes the
        // arraycopy throw. An empty array gives an empty list.
        for (int i = 0; i < data.length; i += 8) {
            byte[] itemBytes = new byte[8];
            System.arraycopy(data, i, itemBytes, 0, 8);
            items.add(new CloudWfItemBean(itemBytes));
        }
        return items;
    }

    public void fromList(byte[] data) {
        // Expects at least 8 bytes: offsets 0 to 3 hold the id and offsets 4 to 7 hold the size.
        byte[] idBytes = new byte[4];
        System.arraycopy(data, 0, idBytes, 0, 4);
        this.mId = DataTransferUtils.listToIntLittleEndian(idBytes);
        byte[] sizeBytes = new byte[4];
        System.arraycopy(data, 4, sizeBytes, 0, 4);
        this.mSize = DataTransferUtils.listToIntLittleEndian(sizeBytes);
    }

    public int getId() {
        return this.mId;
    }

    public int getSize() {
        return this.mSize;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public void setSize(int size) {
        this.mSize = size;
    }

    public byte[] toInt8List() {
        // this.length is 8, so both 4-byte fields fit exactly.
        byte[] result = new byte[this.length];
        System.arraycopy(DataTransferUtils.intToListLittleEndian(this.mId, 4), 0, result, 0, 4);
        System.arraycopy(DataTransferUtils.intToListLittleEndian(this.mSize, 4), 0, result, 4, 4);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("CloudWfItemBean{mId=");
        stringBuilder.append(this.mId);
        stringBuilder.append(", mSize=");
        return StringFormatter.format(stringBuilder, this.mSize, '}');
    }
}
