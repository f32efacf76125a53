/*
 * Decodes one 5-byte offset item of a GPS track: a flag byte split by extractValuesFromByte into
 * item type and two direction bits, then little-endian longitude and latitude increments.
 * GpsTrackHisBean.fromList creates one for each item of type 2 and keeps it in stream order.
 */
package com.lormeza.syncservice.sdk.beans.sport.gps;

import com.lormeza.syncservice.sdk.beans.DataTransferUtils;

/**
 * 帧偏移条目（5字节）
 * 1.  首字节：低6bit 为帧类型，bit6 为经度增量方向，bit7 为纬度增量方向
 * 2.  经度增量值（2Byte，小端）
 * 3.  纬度增量值（2Byte，小端）
 */
public class GpsItemOffsetBean {
    public GpsItemOffsetBean(byte[] payload) {
        //get the bean
        int[] tmpitem = GpsTrackHisBean.extractValuesFromByte(payload[0]);
        // Example: flag byte 0xC2 gives type 2 with mLngDir 1 and mLatDir 1, even though the
        // signed byte is -62, since only masked bits are kept.
        this.mType = tmpitem[0];
        this.mLngDir = tmpitem[1];
        this.mLatDir = tmpitem[2];
        byte[] listtmp = new byte[2];
        System.arraycopy(payload, 1, listtmp, 0, 2);
        this.mLngOffset = DataTransferUtils.listToIntLittleEndian(listtmp);
        // Reuses the 2-byte buffer; the longitude increment is already stored as an int, so the
        // overwrite does not change it.
        System.arraycopy(payload, 3, listtmp, 0, 2);
        this.mLatOffset = DataTransferUtils.listToIntLittleEndian(listtmp);
    }

    public GpsItemOffsetBean() {
    }

    int mType; //0
    int mLngDir;  //1
    int mLatDir; //2
    int mLngOffset;
    int mLatOffset;

    /**
     * fromList uses getLength both to check the remaining bytes and to advance, so it must equal
     * the 5 bytes the constructor reads.
     */
    public static int mlength = 5;

    public static int getLength() {
        return mlength;
    }

    @Override
    public String toString() {
        return "GpsItemOffsetBean{" +
                "mType=" + mType +
                ", mLngDir=" + mLngDir +
                ", mLatDir=" + mLatDir +
                ", mLngOffset=" + mLngOffset +
                ", mLatOffset=" + mLatOffset +
                '}';
    }
}
