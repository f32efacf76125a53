/*
 * Converts the user's birth date, gender, weight and height to and from a fixed eight-byte record:
 * a two-byte year, then month, day and gender bytes, a two-byte weight in hundredths, and a height
 * byte. getPayLoad and fromList use the same offsets, so a record that is decoded and then
 * re-encoded keeps values that fit each field's range.
 */
package com.lormeza.syncservice.sdk.beans.deviceinfo;

import com.lormeza.syncservice.sdk.beans.DataTransferUtils;
import com.lormeza.syncservice.sdk.beans.HeadBean;
import com.lormeza.syncservice.sdk.property.WizGender;

/**
 * 用户基本信息
 */
public class UserInfoBean extends HeadBean {
    int mBornYear;
    int mBornMonth;
    int mBornDay;
    WizGender mGender;
    /**
     * 体重，保留两位小数
     */
    double weight;
    /**
     * 身高
     */
    int mHeight;

    //version
    int version = 1;
    int length = 8;

    public UserInfoBean() {
        super();
    }

    public UserInfoBean(byte[] dataList) {
        super(dataList);
    }

    @Override
    public byte[] getPayLoad() {
        // getLength returns 8, the sum of the field widths 2+1+1+1+2+1.
        byte[] payLoad = new byte[getLength()];
        byte[] tempList;

        tempList = DataTransferUtils.intToListLittleEndian(mBornYear, 2);
        System.arraycopy(tempList, 0, payLoad, 0, 2);

        payLoad[2] = (byte) mBornMonth;
        payLoad[3] = (byte) mBornDay;
        if(mGender == null){
            // A missing gender is sent as SECRET, the same value fromList substitutes for an
            // unknown code.
            payLoad[4] = (byte) WizGender.SECRET.getValue();
        }else{
            payLoad[4] = (byte) mGender.getValue();
        }


        // Weight goes out in hundredths, so 65.5 becomes 6550. Any fraction beyond two decimals is
        // rounded to the nearest hundredth.
        int tempWeight = (int) Math.round(weight * 100);
        // Two bytes hold at most 65535 hundredths, so only weights up to 655.35 fit.
        tempList = DataTransferUtils.intToListLittleEndian(tempWeight, 2);
        System.arraycopy(tempList, 0, payLoad, 5, 2);

        // Height is one byte: 180 is sent as (byte) -76, and fromList's 0xff mask reads it back as
        // 180, so values 0 to 255 survive.
        payLoad[7] = (byte) mHeight;
        return payLoad;
    }

    @Override
    public void fromList(byte[] dataList) {
        byte[] tempYear = new byte[2];
        System.arraycopy(dataList, 0, tempYear, 0, 2);
        // dataList needs at least 8 bytes; the year comes from offsets 0 and 1.
        mBornYear = DataTransferUtils.listToIntLittleEndian(tempYear);

        mBornMonth = dataList[2] & 0xff;
        mBornDay = dataList[3] & 0xff;

        WizGender tempGender = WizGender.fromValue(dataList[4] & 0xff);
        if (tempGender == null) {
            mGender = WizGender.SECRET;
        } else {
            mGender = tempGender;
        }

        byte[] tempWeightList = new byte[2];
        System.arraycopy(dataList, 5, tempWeightList, 0, 2);
        int tempWeight = DataTransferUtils.listToIntLittleEndian(tempWeightList);
        // Dividing by 100.0 undoes the scaling in getPayLoad, so 6550 decodes to 65.5.
        weight = tempWeight / 100.0;

        mHeight = dataList[7] & 0xff;
    }

    public int getBornYear() {
        return mBornYear;
    }

    public void setBornYear(int bornYear) {
        mBornYear = bornYear;
    }

    public int getBornMonth() {
        return mBornMonth;
    }

    public void setBornMonth(int bornMonth) {
        mBornMonth = bornMonth;
    }

    public int getBornDay() {
        return mBornDay;
    }

    public void setBornDay(int bornDay) {
        mBornDay = bornDay;
    }

    public WizGender getGender() {
        return mGender;
    }

    public void setGender(WizGender gender) {
        mGender = gender;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public int getHeight() {
        return mHeight;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    @Override
    public int getVersion() {
        return version;
    }

    @Override
    public int getLength() {
        return length;
    }

    @Override
    public String toString() {
        return "UserInfoBean{" +
                "mBornYear=" + mBornYear +
                ", mBornMonth=" + mBornMonth +
                ", mBornDay=" + mBornDay +
                ", mGender=" + mGender +
                ", weight=" + weight +
                ", mHeight=" + mHeight +
                '}';
    }
}
