/*
 * Decodes a fixed nine-byte sport-goal block into five integer settings. The four two-byte fields
 * at offsets 0, 2, 4 and 6 each go through DataTransferUtils.listToIntLittleEndian, and the byte
 * at offset 8 becomes the goal type. The record result parser cuts exactly getLength() bytes out
 * of its buffer and passes them here.
 */
package com.lormeza.syncservice.sdk.beans.sport;

import com.lormeza.syncservice.sdk.beans.DataTransferUtils;

public class SportRecordGoalBean {

    public enum GoalType {
        GOAL_SETTING_NO_GOAL,
        GOAL_SETTING_DURAION,
        GOAL_SETTING_DISTANCE,
        GOAL_SETTING_CALORIE,
        GOAL_SETTING_MAX_UNKNOW,
    }

    int mCalories;      //运动目标设定-卡路里
    int mDistance;      //运动目标设定-距离
    int mDurMin;        //运动目标设定-持续时间
    int mCount;         //运动目标设定-次数
    int mGoalType;      //运动目标设定-目标类型

    /**
     * Needs at least nine bytes: a shorter or null array makes arraycopy or value[8] throw before
     * the bean exists. One two-byte scratch array is reused for every field, which is safe for the
     * values because each arraycopy overwrites both of its bytes.
     */
    public SportRecordGoalBean(byte[] value) {
        byte[] valueTemp = new byte[2];

        System.arraycopy(value, 0, valueTemp, 0, 2);
        mCalories = DataTransferUtils.listToIntLittleEndian(valueTemp);
        System.arraycopy(value, 2, valueTemp, 0, 2);
        mDistance = DataTransferUtils.listToIntLittleEndian(valueTemp);
        System.arraycopy(value, 4, valueTemp, 0, 2);
        mDurMin = DataTransferUtils.listToIntLittleEndian(valueTemp);
        System.arraycopy(value, 6, valueTemp, 0, 2);
        mCount = DataTransferUtils.listToIntLittleEndian(valueTemp);
        // Read without & 0xFF, so the byte is sign-extended: 0x05 gives 5 but 0x80 gives -128, and
        // getGoalType returns that raw int rather than a GoalType constant.
        mGoalType = value[8];
    }

    public static int getLength() {
        return 9;
    }

    public int getCalories() {
        return mCalories;
    }

    public int getCount() {
        return mCount;
    }

    public int getDistance() {
        return mDistance;
    }

    public int getDurMin() {
        return mDurMin;
    }

    public int getGoalType() {
        return mGoalType;
    }

    @Override
    public String toString() {
        return "SportRecordGoalBean{" +
                "mCalories=" + mCalories +
                ", mDistance=" + mDistance +
                ", mDurMin=" + mDurMin +
                ", mCount=" + mCount +
                ", mGoalType=" + mGoalType +
                '}';
    }

    public static int MAX_SIZE = 9;
}
