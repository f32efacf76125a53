/*
 * Request for health record data that carries a single item offset as a fixed 2-byte payload.
 * getPayLoad encodes the offset and fromList decodes the same two bytes. getLength and getVersion
 * report the fixed 2 and 1.
 */
package com.lormeza.syncservice.sdk.beans.health;

import com.lormeza.syncservice.sdk.beans.DataTransferUtils;
import com.lormeza.syncservice.sdk.beans.HeadBean;

import format.StringFormatter;

public class HealthRecordRequestBean extends HeadBean {
    private int length = 2;
    private int version = 1;

    private int mItemOffset;

    public HealthRecordRequestBean() {
    }

    public HealthRecordRequestBean(byte[] payload) {
        super(payload);
    }

    @Override
    public int getLength() {
        return length; // 请求数据量长度
    }

    public int getOffset() {
        return mItemOffset;
    }

    @Override
    public byte[] getPayLoad() {
        // Uses the DataTransferUtils little-endian helper with a width of 2, mirroring the
        // listToIntLittleEndian call in fromList. This keeps the payload in step with the length
        // of 2.
        return DataTransferUtils.intToListLittleEndian(mItemOffset, 2);
    }

    @Override
    public int getVersion() {
        return version;
    }

    @Override
    public void fromList(byte[] bytes) {
        byte[] tmp = new byte[2];
        System.arraycopy(bytes, 0, tmp, 0, tmp.length);
        // Only the first two bytes are read; an array shorter than 2 makes arraycopy throw.
        mItemOffset = DataTransferUtils.listToIntLittleEndian(tmp);
    }

    public void setOffset(int offset) {
        mItemOffset = offset;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("HealthRecordRequestBean{");
        builder.append("mItemOffset=");
        return StringFormatter.append(builder, this.mItemOffset, '}');
    }
}
