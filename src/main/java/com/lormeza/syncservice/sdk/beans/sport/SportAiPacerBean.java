/*
 * Decodes a fixed seven-byte pacer record: a four-byte distance at offset 0, a two-byte space
 * value at offset 4, and an enable byte at offset 6. The two multi-byte fields are read through
 * DataTransferUtils.listToIntLittleEndian.
 */
package com.lormeza.syncservice.sdk.beans.sport;

import com.lormeza.syncservice.sdk.beans.DataTransferUtils;

public class SportAiPacerBean {
    /**
     * MAX_SIZE and getLength both give 7, the byte count the constructor reads. The constructor
     * needs at least that many bytes, or arraycopy throws.
     */
    public static int MAX_SIZE = 7;
    public static int getLength() {
        return 7;
    }

    int mAiDistance;
    int mAiSpace;
    int mEnable;

    public SportAiPacerBean(byte[] payload) {
        byte[] ai_distance = new byte[4];
        byte[] ai_space = new byte[2];

        System.arraycopy(payload, 0, ai_distance, 0, ai_distance.length);
        mAiDistance = DataTransferUtils.listToIntLittleEndian(ai_distance);

        System.arraycopy(payload, 4, ai_space, 0, ai_space.length);
        mAiSpace = DataTransferUtils.listToIntLittleEndian(ai_space);

        // The enable byte is stored signed and is not masked.
        mEnable = payload[6];
    }


    public int getAiDistance() {
        return mAiDistance;
    }

    public int getAiSpace() {
        return mAiSpace;
    }

    public int getEnable() {
        return mEnable;
    }

    public void setAiDistance(int aiDistance) {
        this.mAiDistance = aiDistance;
    }

    public void setAiSpace(int aiSpace) {
        this.mAiSpace = aiSpace;
    }

    public void setEnable(int enable) {
        this.mEnable = enable;
    }

    @Override
    public String toString() {
        return "SportAiPacerBean{" +
                "mAiDistance=" + mAiDistance +
                ", mAiSpace=" + mAiSpace +
                ", mEnable=" + mEnable +
                '}';
    }
}
