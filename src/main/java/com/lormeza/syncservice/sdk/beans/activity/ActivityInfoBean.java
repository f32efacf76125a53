/*
 * Decodes an activity summary frame into daily totals and a list of per-record items. The
 * inherited byte constructor strips the two-byte head and calls fromList. fromList slices a
 * 10-byte TimeDateInfoBean, reads fixed little-endian counters at offsets 10 to 32, and passes
 * everything from offset 33 onward to ActivityItemInfoBean.toList. The bean only decodes:
 * getPayLoad is empty and getLength returns this class's own length field, which stays 0, so
 * toInt8List produces just the version byte.
 */
package com.lormeza.syncservice.sdk.beans.activity;

import com.lormeza.syncservice.sdk.beans.DataTransferUtils;
import com.lormeza.syncservice.sdk.beans.HeadBean;
import com.lormeza.syncservice.sdk.beans.TimeDateInfoBean;

import java.util.ArrayList;
import java.util.List;

import format.StringFormatter;

public class ActivityInfoBean extends HeadBean {
    int mCheckCode;
    int mDataSize;
    TimeDateInfoBean mDate;
    int mDayActiveTime;
    int mDayCaloriesCount;
    int mDayStepCount;
    int mItemCount;
    /**
     * fromList appends to this list, so decoding into an existing list keeps the items already in
     * it.
     */
    List<ActivityItemInfoBean> mItemData;
    int mMinuteDataIndex;
    int mStartMinute;
    /**
     * These fields hide HeadBean's length and version. getLength reads this length, while the
     * inherited getVersion still returns the version parsed by the HeadBean constructor.
     */
    int length = 0;
    int version = 1;

    public ActivityInfoBean() {
    }

    /**
     * fromList runs inside super(bytes). The fields it assigns have no initializers, so their
     * decoded values survive when this class's own initialization runs afterwards.
     */
    public ActivityInfoBean(byte[] bytes) {
        super(bytes);
    }

    @Override // com.lormeza.syncservice.sdk.beans.HeadBean
    public void fromList(byte[] bytes) {
        if (bytes == null) {
            return;
        }
        // Body layout: date 0-9, step count 10-13, calories 14-17, active time 18-21, data size
        // 22-23, item count 24-25, start minute 26-27, minute data index 28, check code 29-32,
        // items from 33. A body shorter than 33 bytes throws.
        int length = TimeDateInfoBean.getLength();
        byte[] dateBytes = new byte[length];
        System.arraycopy(bytes, 0, dateBytes, 0, length);
        mDate = new TimeDateInfoBean(dateBytes);
        // intBytes and shortBytes are reused for every field. Their lengths, 4 and 2, select the
        // 32-bit and the unsigned 16-bit branches of listToIntLittleEndian.
        byte[] intBytes = new byte[4];
        byte[] shortBytes = new byte[2];
        System.arraycopy(bytes, 10, intBytes, 0, 4);
        mDayStepCount = DataTransferUtils.listToIntLittleEndian(intBytes);
        System.arraycopy(bytes, 14, intBytes, 0, 4);
        mDayCaloriesCount = DataTransferUtils.listToIntLittleEndian(intBytes);
        System.arraycopy(bytes, 18, intBytes, 0, 4);
        mDayActiveTime = DataTransferUtils.listToIntLittleEndian(intBytes);
        System.arraycopy(bytes, 22, shortBytes, 0, 2);
        mDataSize = DataTransferUtils.listToIntLittleEndian(shortBytes);
        System.arraycopy(bytes, 24, shortBytes, 0, 2);
        mItemCount = DataTransferUtils.listToIntLittleEndian(shortBytes);
        System.arraycopy(bytes, 26, shortBytes, 0, 2);
        mStartMinute = DataTransferUtils.listToIntLittleEndian(shortBytes);
        // Masked with 255 so this single byte reads as unsigned, 0 to 255.
        mMinuteDataIndex = bytes[28] & 255;
        System.arraycopy(bytes, 29, intBytes, 0, 4);
        mCheckCode = DataTransferUtils.listToIntLittleEndian(intBytes);
        // The number of items comes from the remaining length, not from mItemCount. For example, a
        // 49-byte body leaves 16 bytes, which toList turns into two items.
        byte[] itemBytes = new byte[(bytes.length - 33)];
        System.arraycopy(bytes, 33, itemBytes, 0, itemBytes.length);
        // mItemData may already hold items from the setter or from an earlier call; new items are
        // added after them.
        if (mItemData == null) {
            this.mItemData = new ArrayList<>();
        }
        this.mItemData.addAll(ActivityItemInfoBean.toList(itemBytes));
    }

    public List<ActivityItemInfoBean> getActivityItemInfoBeanList() {
        return this.mItemData;
    }

    public int getCheckCode() {
        return this.mCheckCode;
    }

    public int getDataSize() {
        return this.mDataSize;
    }

    public int getDayActiveTime() {
        return this.mDayActiveTime;
    }

    public int getDayCaloriesCount() {
        return this.mDayCaloriesCount;
    }

    public int getDayStepCount() {
        return this.mDayStepCount;
    }

    public int getItemCount() {
        return this.mItemCount;
    }

    @Override // com.lormeza.syncservice.sdk.beans.HeadBean
    public int getLength() {
        // Returns this class's length field, which is 0, not HeadBean's.
        return this.length;
    }

    public int getMinuteDataIndex() {
        return this.mMinuteDataIndex;
    }

    @Override // com.lormeza.syncservice.sdk.beans.HeadBean
    public byte[] getPayLoad() {
        // Empty, so toInt8List copies no payload after the version byte.
        return new byte[0];
    }

    public int getStartMinute() {
        return this.mStartMinute;
    }

    public TimeDateInfoBean getTimeDateInfo() {
        return this.mDate;
    }

    public void setActivityItemInfoBeanList(List<ActivityItemInfoBean> list) {
        this.mItemData = list;
    }

    public void setCheckCode(int checkCode) {
        this.mCheckCode = checkCode;
    }

    public void setDataSize(int dataSize) {
        this.mDataSize = dataSize;
    }

    public void setDayActiveTime(int dayActiveTime) {
        this.mDayActiveTime = dayActiveTime;
    }

    public void setDayCaloriesCount(int dayCaloriesCount) {
        this.mDayCaloriesCount = dayCaloriesCount;
    }

    public void setDayStepCount(int dayStepCount) {
        this.mDayStepCount = dayStepCount;
    }

    public void setItemCount(int itemCount) {
        this.mItemCount = itemCount;
    }

    public void setMinuteDataIndex(int minuteDataIndex) {
        this.mMinuteDataIndex = minuteDataIndex;
    }

    public void setStartMinute(int startMinute) {
        this.mStartMinute = startMinute;
    }

    public void setTimeDateInfo(TimeDateInfoBean timeDateInfoBean) {
        this.mDate = timeDateInfoBean;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ActivityInfoBean{");
        stringBuilder.append("mDate=");
        stringBuilder.append(this.mDate);
        stringBuilder.append(", mDayStepCount=");
        stringBuilder.append(this.mDayStepCount);
        stringBuilder.append(", mDayCaloriesCount=");
        stringBuilder.append(this.mDayCaloriesCount);
        stringBuilder.append(", mDayActiveTime=");
        stringBuilder.append(this.mDayActiveTime);
        stringBuilder.append(", mDataSize=");
        stringBuilder.append(this.mDataSize);
        stringBuilder.append(", mItemCount=");
        stringBuilder.append(this.mItemCount);
        stringBuilder.append(", mStartMinute=");
        stringBuilder.append(this.mStartMinute);
        stringBuilder.append(", mMinuteDataIndex=");
        stringBuilder.append(this.mMinuteDataIndex);
        stringBuilder.append(", mCheckCode=");
        stringBuilder.append(this.mCheckCode);
        stringBuilder.append(", mItemData=");
        stringBuilder.append(this.mItemData);
        stringBuilder.append(", length=");
        stringBuilder.append(this.length);
        stringBuilder.append(", version=");
        // Prints this class's version field, which stays 1, rather than the value read from byte
        // 0.
        return StringFormatter.appendAndBuild(stringBuilder, this.version, '}');
    }
}
