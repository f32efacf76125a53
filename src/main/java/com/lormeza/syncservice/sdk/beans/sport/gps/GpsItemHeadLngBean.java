/*
 * Decodes a 4-byte longitude record the same way as the latitude bean. A little-endian word is
 * split into a 15-bit packed degree-minute value and a direction bit, and a second word gives
 * ten-thousandths of a minute. degmin2deg then turns these into decimal degrees.
 * GpsTrackItemHeanBean builds one from bytes 1-4 of each header item.
 */
package com.lormeza.syncservice.sdk.beans.sport.gps;

import com.lormeza.syncservice.sdk.beans.DataTransferUtils;

/**
 * Longitude bean（4字节）
 * 1.	经度"度"部分与经度方向（2Byte，小端）：低15bit 为度，最高bit 为方向
 * 2.	经度"分"部分（2Byte）
 */
public class GpsItemHeadLngBean {
    /**
     * Needs at least 4 bytes, else arraycopy throws ArrayIndexOutOfBoundsException.
     */
    public GpsItemHeadLngBean(byte[] payload) {
        //get bean
        byte[] listtmp = new byte[2];
        System.arraycopy(payload, 0, listtmp, 0, 2);
        // Example: a first word of 0xAEFE yields mLngDeg 12030 from the low 15 bits and mDir 1
        // from bit 15.
        int[] tmpitem = GpsTrackHisBean.extractValuesFromLittleEndian(DataTransferUtils.listToIntLittleEndian(listtmp));
        this.mLngDeg = tmpitem[0];
        this.mDir = tmpitem[1];
        listtmp = new byte[2];
        System.arraycopy(payload, 2, listtmp, 0, 2);
        // Example: 5000 here adds 0.5 minute, so 12030.5 becomes 120 + 30.5/60 = 120.5083 degrees.
        this.mLngMinDec = DataTransferUtils.listToIntLittleEndian(listtmp);

        //calc longitude, the result is degrees value
        this.mDegValue = GpsTrackHisBean.degmin2deg(this.mLngDeg + this.mLngMinDec / 10000.0);
    }

    int mLngDeg;      //度
    int mDir; //经度方向
    int mLngMinDec;//分
    /**
     * Holds the magnitude only; the sign implied by mDir is left to the caller.
     */
    double mDegValue;   //转换value到度数。 除以10000是因为 decimal 本来已经包含了 小数部分，只要前面进位就行了。

    public static int getLength() {
        return 4;
    }  //to get the deail length

    public double getDegValue() {
        return mDegValue;
    }  //the final value

    public int getDir() {
        return mDir;
    }

    public int getLngDeg() {
        return mLngDeg;
    }

    public int getLngMinDec() {
        return mLngMinDec;
    }

    /**
     * Each setter overwrites only its own field; none of them recomputes mDegValue from the other
     * fields.
     */
    public void setDegValue(double mDegValue) {
        this.mDegValue = mDegValue;
    }

    public void setDir(int mDir) {
        this.mDir = mDir;
    }

    public void setLngDeg(int mLngDeg) {
        this.mLngDeg = mLngDeg;
    }

    public void setLngMinDec(int mLngMinDec) {
        this.mLngMinDec = mLngMinDec;
    }

    @Override
    public String toString() {
        return "GpsItemHeadLngBean{" +
                "mLngDeg=" + mLngDeg +
                ", mDir=" + mDir +
                ", mLngMinDec=" + mLngMinDec +
                ", mDegValue=" + mDegValue +
                '}';
    }
}
