/*
 * Decodes one 8-byte activity record, and toList splits a run of bytes into consecutive records.
 * Each record holds a 4-byte step count, then a 2-byte active time and a 2-byte calorie value. All
 * fields are little-endian, and the 2-byte fields read as unsigned 0 to 65535.
 */
package com.lormeza.syncservice.sdk.beans.activity;

import com.lormeza.syncservice.sdk.beans.DataTransferUtils;

import java.util.ArrayList;
import java.util.List;

import format.StringFormatter;

public class ActivityItemInfoBean {
    /**
     * Record size in bytes, the same 8 that toList steps by.
     */
    int length = 8;
    int version = 1;
    private int mStepCount;
    private int mActiveTime;
    private int mActivityCalories;

    public ActivityItemInfoBean() {
    }

    /**
     * Requires at least 8 bytes; fewer make arraycopy throw.
     */
    public ActivityItemInfoBean(byte[] bytes) {
        byte[] intBytes = new byte[4];
        System.arraycopy(bytes, 0, intBytes, 0, 4);
        mStepCount = DataTransferUtils.listToIntLittleEndian(intBytes);
        byte[] shortBytes = new byte[2];
        System.arraycopy(bytes, 4, shortBytes, 0, 2);
        mActiveTime = DataTransferUtils.listToIntLittleEndian(shortBytes);
        System.arraycopy(bytes, 6, shortBytes, 0, 2);
        mActivityCalories = DataTransferUtils.listToIntLittleEndian(shortBytes);
    }

    public static List<ActivityItemInfoBean> toList(byte[] bytes) {
        ArrayList<ActivityItemInfoBean> arrayList = new ArrayList<>();
        // Example: 16 bytes give two records, starting at offsets 0 and 8. An empty array gives an
        // empty list. A length that is not a multiple of 8 makes the last arraycopy throw.
        for (int i = 0; i < bytes.length; i += 8) {
            byte[] itemBytes = new byte[8];
            // Each record gets a fresh 8-byte array, so every constructor call reads only its own
            // slice.
            System.arraycopy(bytes, i, itemBytes, 0, 8);
            arrayList.add(new ActivityItemInfoBean(itemBytes));
        }
        return arrayList;
    }

    public int getActiveTime() {
        return mActiveTime;
    }

    public int getActivityCalories() {
        return mActivityCalories;
    }

    public int getLength() {
        return length;
    }

    public int getStepCount() {
        return mStepCount;
    }

    public int getVersion() {
        return version;
    }

    public void setActiveTime(int activeTime) {
        mActiveTime = activeTime;
    }

    public void setActivityCalories(int activityCalories) {
        mActivityCalories = activityCalories;
    }

    public void setStepCount(int stepCount) {
        mStepCount = stepCount;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ActivityItemInfoBean{");
        stringBuilder.append("mStepCount=");
        stringBuilder.append(mStepCount);
        stringBuilder.append(", mActiveTime=");
        stringBuilder.append(mActiveTime);
        stringBuilder.append(", mActivityCalories=");
        return StringFormatter.appendAndBuild(stringBuilder, mActivityCalories, '}');
    }
}
