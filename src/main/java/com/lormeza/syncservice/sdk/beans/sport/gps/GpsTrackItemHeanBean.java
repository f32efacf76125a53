/*
 * Decodes a 9-byte track header item: byte 0 is the raw type byte, bytes 1-4 go to a
 * GpsItemHeadLngBean and bytes 5-8 go to a GpsItemHeadLatBean, giving an absolute position.
 * GpsTrackHisBean.fromList creates one for each item of type 1.
 */
package com.lormeza.syncservice.sdk.beans.sport.gps;

/**
 * 帧头，共9个字节
 */
public class GpsTrackItemHeanBean {
    /**
     * One type byte plus two 4-byte coordinate records; fromList advances by this value.
     */
    public static int mlength = 9;

    /**
     * A payload shorter than 9 bytes makes arraycopy throw ArrayIndexOutOfBoundsException.
     */
    public GpsTrackItemHeanBean(byte[] payload) {
        //get the bean
        this.mType = payload[0];
        // 2. 获取经度信息
        int Position = 1;
        byte[] listtmp;
        int length = GpsItemHeadLngBean.getLength(); //get layout byte size
        listtmp = new byte[length];
        System.arraycopy(payload, Position, listtmp, 0, length);
        this.mItemLng = new GpsItemHeadLngBean(listtmp);
        // Position moves from 1 to 5, where the latitude record starts.
        Position += length;

        // 3. 获取纬度信息
        length = GpsItemHeadLatBean.getLength(); //get layout byte size
        listtmp = new byte[length];
        System.arraycopy(payload, Position, listtmp, 0, length);
        this.mItemLat = new GpsItemHeadLatBean(listtmp);
    }

    /**
     * Raw signed type byte with any flag bits left in, so it is not masked to the low 6 bits.
     */
    int mType;
    GpsItemHeadLngBean mItemLng; //经度头
    GpsItemHeadLatBean mItemLat; //纬度头

    public static int getLength() {  //to get the deail length
        return mlength;
    }

    public GpsItemHeadLatBean getItemLat() {
        return mItemLat;
    }

    public GpsItemHeadLngBean getItemLng() {
        return mItemLng;
    }

    public int getType() {
        return mType;
    }

    @Override
    public String toString() {
        return "GpsTrackItemHeanBean{" +
                "mType=" + mType +
                ", mItemLng=" + mItemLng +
                ", mItemLat=" + mItemLat +
                '}';
    }
}
