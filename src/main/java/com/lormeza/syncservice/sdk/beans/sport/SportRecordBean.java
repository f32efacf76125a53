/*
 * Decodes a variable-length sport record: a fixed-size SportRecordResultBean block, then five
 * two-byte counts, then five sample arrays whose sizes come from those counts. fromList walks the
 * payload with a running index, so each section starts where the previous one ended. The counts
 * must be read before the arrays they size. Heart-rate and step samples take one byte each, while
 * pace, speed and altitude samples take two bytes each and become short arrays. getPayLoad returns
 * an empty array and getLength reports 0, so this bean is only decoded here.
 */
package com.lormeza.syncservice.sdk.beans.sport;

import com.transsion.common.device.DeviceDataUtils;
import com.lormeza.syncservice.sdk.beans.DataTransferUtils;
import com.lormeza.syncservice.sdk.beans.HeadBean;

import java.util.Arrays;

public class SportRecordBean extends HeadBean {
    SportRecordResultBean mRecordResult;
    int length = 0;
    int version = 1;
    /**
     * 实时心率个数
     * */
    int mHrDataCount;
    /**
     * 实时配速个数
     * */
    int mRtPaceCount;
    /**
     * 实时速度个数
     * */
    int mRtSpeedCount;
    /**
     * 步频个数
     * */
    int mStepFrequencyCount;
    /**
     *海拔个数
     * */
    int mAltitudeCount;

    /**
     * 实时心率数据
     * */
    byte[] mHrData;

    /**
     * 实时配速数据
     * */
    short[] mRtData;
    /**
     * 实时速度数据
     * */
    short[] mRtSpeedData;
    /**
     * 步频数据
     * */
    byte[] mStepData;
    /**
     * 海拔数据
     * */
    short[] mAltitudeData;

    public SportRecordBean() {
        super();
    }

    public SportRecordBean(byte[] payload) {
        super(payload);
    }

    @Override
    public void fromList(byte[] payload) {

        // temp is shared by the five count reads, and each read overwrites both bytes before they
        // are decoded.
        byte[] temp = new byte[2];

        int recordSize = SportRecordResultBean.getLength();
        byte[] recordResult = new byte[recordSize];
        System.arraycopy(payload, 0, recordResult, 0, recordResult.length);
        mRecordResult = new SportRecordResultBean(recordResult);

        // index starts right after the result block. After the five counts it reaches the result
        // length plus 10, where the first sample array begins.
        int index = recordSize;

        System.arraycopy(payload, index, temp, 0, temp.length);
        index += temp.length;
        mHrDataCount = DataTransferUtils.listToIntLittleEndian(temp);

        System.arraycopy(payload, index, temp, 0, temp.length);
        index += temp.length;
        mRtPaceCount = DataTransferUtils.listToIntLittleEndian(temp);

        System.arraycopy(payload, index, temp, 0, temp.length);
        index += temp.length;
        mRtSpeedCount = DataTransferUtils.listToIntLittleEndian(temp);

        System.arraycopy(payload, index, temp, 0, temp.length);
        index += temp.length;
        mStepFrequencyCount = DataTransferUtils.listToIntLittleEndian(temp);

        System.arraycopy(payload, index, temp, 0, temp.length);
        index += temp.length;
        mAltitudeCount = DataTransferUtils.listToIntLittleEndian(temp);

        // As an example, with result length R and counts hr=4 and pace=2, heart-rate bytes occupy
        // R+10 to R+13 and pace bytes occupy R+14 to R+17.
        mHrData = new byte[mHrDataCount];
        System.arraycopy(payload, index, mHrData, 0, mHrData.length);
        index += mHrData.length;

        // Pace samples are two bytes each, so a count of 3 copies 6 bytes and advances index by 6.
        byte[] rtData = new byte[mRtPaceCount * 2];
        System.arraycopy(payload, index, rtData, 0, rtData.length);
        mRtData = DataTransferUtils.byteArrayToShortArrayWithLittleEnd(rtData);
        index += rtData.length;


        rtData = new byte[mRtSpeedCount * 2];
        System.arraycopy(payload, index, rtData, 0, rtData.length);
        mRtSpeedData = DataTransferUtils.byteArrayToShortArrayWithLittleEnd(rtData);
        index += rtData.length;

        mStepData = new byte[mStepFrequencyCount];
        System.arraycopy(payload, index, mStepData, 0, mStepData.length);
        index += mStepData.length;

        // Altitude is the last section, so index is not advanced afterwards. A payload shorter
        // than the counts imply makes arraycopy throw IndexOutOfBoundsException.
        rtData = new byte[mAltitudeCount * 2];
        System.arraycopy(payload, index, rtData, 0, rtData.length);
        mAltitudeData = DataTransferUtils.byteArrayToShortArrayWithLittleEnd(rtData);
    }

    public int getAltitudeCount() {
        return mAltitudeCount;
    }

    public short[] getAltitudeData() {
        return mAltitudeData;
    }

    public byte[] getHrData() {
        return mHrData;
    }

    public int getHrDataCount() {
        return mHrDataCount;
    }

    @Override
    public int getLength() {
        return length;
    }

    @Override
    public byte[] getPayLoad() {
        return new byte[0];
    }

    public SportRecordResultBean getRecordResult() {
        return mRecordResult;
    }

    public short[] getRtData() {
        return mRtData;
    }

    public int getRtPaceCount() {
        return mRtPaceCount;
    }

    public int getRtSpeedCount() {
        return mRtSpeedCount;
    }

    public short[] getRtSpeedData() {
        return mRtSpeedData;
    }

    public byte[] getStepData() {
        return mStepData;
    }

    public int getStepFrequencyCount() {
        return mStepFrequencyCount;
    }

    @Override
    public String toString() {
        StringBuilder sb;
        sb = new StringBuilder("SportRecordBean{"
                + "mRecordResult=" + mRecordResult
                + ", mHrDataCount=" + mHrDataCount
                + ", mRtPaceCount=" + mRtPaceCount
                + ", mRtSpeedCount=" + mRtSpeedCount
                + ", mStepFrequencyCount=" + mStepFrequencyCount
                + ", mAltitudeCount=" + mAltitudeCount
                + ", mHrData=");
        // The label of the next field goes in as the third argument to appendBytes, not as a
        // separate append.
        DeviceDataUtils.appendBytes(mHrData, sb, ", mRtData=");
        sb.append(Arrays.toString(mRtData));
        sb.append(", mRtSpeedData=");
        sb.append(Arrays.toString(mRtSpeedData));
        sb.append(", mStepData=");
        DeviceDataUtils.appendBytes(mStepData, sb, ", mAltitudeData=");
        sb.append(Arrays.toString(mAltitudeData));
        sb.append('}');

        return sb.toString();
    }
}
