/*
 * Decodes a 4-byte latitude record into a packed degree-minute value, a direction bit and a
 * fractional-minute value, then converts them to decimal degrees with GpsTrackHisBean's bit
 * helpers and degmin2deg. GpsTrackItemHeanBean builds one from bytes 5-8 of each header item.
 */
package com.lormeza.syncservice.sdk.beans.sport.gps;

import com.lormeza.syncservice.sdk.beans.DataTransferUtils;

public class GpsItemHeadLatBean {
    public GpsItemHeadLatBean(byte[] payload) {
        //get bean
        byte[] listtmp = new byte[2];
        // Bytes 0-1 form a little-endian word whose low 15 bits go to mLatDeg and whose top bit
        // goes to mDir; a payload shorter than 4 bytes makes arraycopy throw
        // ArrayIndexOutOfBoundsException.
        System.arraycopy(payload, 0, listtmp, 0, 2);
        int[] tmpitem = GpsTrackHisBean.extractValuesFromLittleEndian(DataTransferUtils.listToIntLittleEndian(listtmp));
        this.mLatDeg = tmpitem[0];
        this.mDir = tmpitem[1];
        listtmp = new byte[2];
        System.arraycopy(payload, 2, listtmp, 0, 2);
        this.mLatMinDec = DataTransferUtils.listToIntLittleEndian(listtmp);

        //calc latitude, the result is degrees value
        this.mDegValue = GpsTrackHisBean.degmin2deg(this.mLatDeg + this.mLatMinDec / 10000.0);
    }

    public GpsItemHeadLatBean() {
    }

    //    latitude bean（4字节）
    //    1.	纬度"度"部分与纬度方向（2Byte，小端）：低15bit 为度，最高bit 为方向
    //    2.	纬度"分"部分（2Byte）
    int mLatDeg; //度
    int mDir; //纬度方向
    int mLatMinDec;//分
    /**
     * Because degmin2deg divides by 100, mLatDeg holds degrees times 100 plus whole minutes, for
     * example 3130 with mLatMinDec 5000 gives 3130.5 and then 31 + 30.5/60 = 31.5083; mDir is not
     * applied, so the value is never negative.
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

    public int getLatDeg() {
        return mLatDeg;
    }

    public int getLatMinDec() {
        return mLatMinDec;
    }

    @Override
    public String toString() {
        return "GpsItemHeadLatBean{" +
                "mLatDeg=" + mLatDeg +
                ", mDir=" + mDir +
                ", mLatMinDec=" + mLatMinDec +
                ", mDegValue=" + mDegValue +
                '}';
    }
}
