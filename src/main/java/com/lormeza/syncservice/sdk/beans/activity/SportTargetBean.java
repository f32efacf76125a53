/*
 * Carries step, calorie and duration targets and converts them to and from a 6-byte little-endian
 * payload of three 16-bit fields. Decoding goes through the HeadBean byte constructor into
 * fromList. Encoding goes through toInt8List, which calls getLength and getPayLoad to produce the
 * version byte followed by six payload bytes.
 */
package com.lormeza.syncservice.sdk.beans.activity;

import com.lormeza.syncservice.sdk.beans.DataTransferUtils;
import com.lormeza.syncservice.sdk.beans.HeadBean;

import format.StringFormatter;

public class SportTargetBean extends HeadBean {
    int mCalories;
    int mDuration;
    int mSteps;
    int version = 1;
    /**
     * Payload size: getPayLoad allocates this many bytes, and fromList reads the same six.
     */
    int length = 6;

    public SportTargetBean() {
    }

    /**
     * Makes the same assignments as init; neither touches version or length.
     */
    public SportTargetBean(int steps, int calories, int duration) {
        mSteps = steps;
        mCalories = calories;
        mDuration = duration;
    }

    /**
     * fromList runs during super(bytes). mSteps, mCalories and mDuration have no initializers, so
     * the decoded values are not reset afterwards.
     */
    public SportTargetBean(byte[] bytes) {
        super(bytes);
    }

    @Override // com.lormeza.syncservice.sdk.beans.HeadBean
    public void fromList(byte[] bytes) {
        // Needs at least 6 bytes after the head. Each 2-byte slice decodes as an unsigned 16-bit
        // value, 0 to 65535.
        byte[] shortBytes = new byte[2];
        System.arraycopy(bytes, 0, shortBytes, 0, 2);
        mSteps = DataTransferUtils.listToIntLittleEndian(shortBytes);
        System.arraycopy(bytes, 2, shortBytes, 0, 2);
        mCalories = DataTransferUtils.listToIntLittleEndian(shortBytes);
        System.arraycopy(bytes, 4, shortBytes, 0, 2);
        mDuration = DataTransferUtils.listToIntLittleEndian(shortBytes);
    }

    public int getCalories() {
        return mCalories;
    }

    public int getDuration() {
        return mDuration;
    }

    @Override // com.lormeza.syncservice.sdk.beans.HeadBean
    public int getLength() {
        return length;
    }

    @Override // com.lormeza.syncservice.sdk.beans.HeadBean
    public byte[] getPayLoad() {
        // Values are cut to their low 16 bits. Steps of 10000 become {0x10, 0x27}, while 70000
        // would come back as 4464.
        byte[] bytes = new byte[getLength()];
        System.arraycopy(DataTransferUtils.intToListLittleEndian(mSteps, 2), 0, bytes, 0, 2);
        System.arraycopy(DataTransferUtils.intToListLittleEndian(mCalories, 2), 0, bytes, 2, 2);
        System.arraycopy(DataTransferUtils.intToListLittleEndian(mDuration, 2), 0, bytes, 4, 2);
        return bytes;
    }

    public int getSteps() {
        return mSteps;
    }

    @Override // com.lormeza.syncservice.sdk.beans.HeadBean
    public int getVersion() {
        // Returns this class's version field, which stays 1. A version parsed from byte 0 by
        // HeadBean is therefore not reported here or written by toInt8List.
        return version;
    }

    public void init(int steps, int calories, int duration) {
        mSteps = steps;
        mCalories = calories;
        mDuration = duration;
    }

    public void setCalories(int calories) {
        mCalories = calories;
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public void setSteps(int steps) {
        mSteps = steps;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("SportTargetBean{");
        stringBuilder.append("mSteps=");
        stringBuilder.append(mSteps);
        stringBuilder.append(", mCalories=");
        stringBuilder.append(mCalories);
        stringBuilder.append(", mDuration=");
        return StringFormatter.appendAndBuild(stringBuilder, mDuration, '}');
    }
}
