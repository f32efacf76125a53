/*
 * Decodes one sleep record from bytes: a fixed 30-byte summary followed by a run of 2-byte stage
 * entries that SleepRecordItemBean parses. The summary holds the fall-asleep and wake-up dates and
 * times, minutes and counts per stage, a score, an item count and a more-data flag. fromList fills
 * the fields and appends the parsed entries to mItemData. getLength derives the size from that
 * list and caches it in the length field that toString prints. Getters expose the decoded values,
 * and setters overwrite them one at a time.
 */
package com.lormeza.syncservice.sdk.beans.health;

import com.lormeza.syncservice.sdk.beans.DataTransferUtils;
import com.lormeza.syncservice.sdk.beans.HeadBean;

import java.util.ArrayList;
import java.util.List;

import format.StringFormatter;

public class SleepRecordInfoBean extends HeadBean {
    /**
     * Fall-asleep date and time: the year comes from a two-byte field and every other part from
     * one unsigned byte.
     */
    int mAsSleepYear;
    int mAsSleepMonth;
    int mAsSleepDay;
    int mAsSleepHour;
    int mAsSleepMinute;
    int mUpSleepYear;
    int mUpSleepMonth;
    int mUpSleepDay;
    int mUpSleepHour;
    int mUpSleepMinute;

    /**
     * Values decoded from two-byte fields. mItemCount is the count the header reports, which can
     * exceed the entries actually parsed when the buffer is short.
     */
    int mTotalSleepTime;
    int mWakeMins;
    int mDozeMins;
    int mRemMins;
    int mDeepMins;
    /**
     * Per-stage counters and the score, one unsigned byte each, so they lie in 0..255 after
     * fromList.
     */
    int mWakeCount;
    int mDozeCount;
    int mRemCount;
    int mDeepCount;
    int mSleepScore;
    int mItemCount;

    /**
     * Set from header byte 29; any non-zero byte makes it true.
     */
    boolean isHave;

    /**
     * Stays null until fromList parses at least one entry or a list is set. fromList appends to
     * whatever list is already here, so decoding twice into the same bean accumulates entries.
     */
    private List<SleepRecordItemBean> mItemData;

    public SleepRecordInfoBean() {

    }

    /**
     * Written by getLength and printed by toString, so it reads 0 until getLength has run.
     */
    int length = 0;
    int version = 1;

    public SleepRecordInfoBean(byte[] data) {
        super(data);
    }

    /**
     * Needs at least 30 bytes. Shorter input makes an arraycopy call or the data[29] read throw an
     * index exception before any entries are examined.
     */
    @Override
    public void fromList(byte[] data) {
        // Scratch buffer reused for every 16-bit field. Each arraycopy overwrites both bytes, so
        // nothing from the previous field carries into the next.
        byte[] temp = new byte[2];
        // fall-asleep time
        System.arraycopy(data, 0, temp, 0, 2);
        mAsSleepYear = DataTransferUtils.listToIntLittleEndian(temp);
        // Masking with 0xFF reads the byte as unsigned, so a raw byte of -56 (0xC8) becomes 200.
        mAsSleepMonth = data[2] & 0xFF;
        mAsSleepDay = data[3] & 0xFF;
        mAsSleepHour = data[4] & 0xFF;
        mAsSleepMinute = data[5] & 0xFF;
        // wake-up time
        System.arraycopy(data, 6, temp, 0, 2);
        mUpSleepYear = DataTransferUtils.listToIntLittleEndian(temp);
        mUpSleepMonth = data[8] & 0xFF;
        mUpSleepDay = data[9] & 0xFF;
        mUpSleepHour = data[10] & 0xFF;
        mUpSleepMinute = data[11] & 0xFF;

        System.arraycopy(data, 12, temp, 0, 2);
        mTotalSleepTime = DataTransferUtils.listToIntLittleEndian(temp);

        System.arraycopy(data, 14, temp, 0, 2);
        mWakeMins = DataTransferUtils.listToIntLittleEndian(temp);

        System.arraycopy(data, 16, temp, 0, 2);
        mDozeMins = DataTransferUtils.listToIntLittleEndian(temp);

        System.arraycopy(data, 18, temp, 0, 2);
        mRemMins = DataTransferUtils.listToIntLittleEndian(temp);

        System.arraycopy(data, 20, temp, 0, 2);
        mDeepMins = DataTransferUtils.listToIntLittleEndian(temp);

        // Offsets 22 to 26 are one-byte fields; the two-byte fields before them end at offset 21.
        mWakeCount = data[22] & 0xFF;
        mDozeCount = data[23] & 0xFF;
        mRemCount = data[24] & 0xFF;
        mDeepCount = data[25] & 0xFF;
        mSleepScore = data[26] & 0xFF;

        System.arraycopy(data, 27, temp, 0, 2);
        mItemCount = DataTransferUtils.listToIntLittleEndian(temp);

        if (data[29] == 0) {
            isHave = false;
        } else {
            isHave = true;
        }
        // sleep stage items follow the 30-byte header
        int availableItems = Math.min(mItemCount,
                Math.max(0, data.length - 30) / SleepRecordItemBean.getLength());
        // The reported count is clamped to the whole 2-byte entries present after the header, so a
        // truncated buffer yields fewer entries instead of an exception. With 37 bytes and
        // mItemCount 5, (37 - 30) / 2 = 3 entries are read from offsets 30 to 35 and the odd last
        // byte is ignored. With exactly 30 bytes nothing is read and mItemData is left as it was.
        if (availableItems > 0) {
            // Copies only whole entries, so SleepRecordItemBean.toList always receives an even
            // length.
            byte[] data2 = new byte[SleepRecordItemBean.getLength() * availableItems];
            System.arraycopy(data, 30, data2, 0, data2.length);
            if (mItemData == null) {
                mItemData = new ArrayList<>();
            }
            mItemData.addAll(SleepRecordItemBean.toList(data2));
        }

    }

    public int getAsSleepDay() {
        return mAsSleepDay;
    }

    public int getAsSleepHour() {
        return mAsSleepHour;
    }

    public int getAsSleepMinute() {
        return mAsSleepMinute;
    }

    public int getAsSleepMonth() {
        return mAsSleepMonth;
    }

    public int getAsSleepYear() {
        return mAsSleepYear;
    }

    public int getDeepCount() {
        return mDeepCount;
    }

    public int getDeepMins() {
        return mDeepMins;
    }

    public int getDozeCount() {
        return mDozeCount;
    }

    public int getDozeMins() {
        return mDozeMins;
    }

    public int getItemCount() {
        return mItemCount;
    }

    /**
     * Reads the list once into a local. With no list the size is the 30-byte header alone;
     * otherwise listLength is given the 2-byte entry size and the 30-byte header. The result is
     * also stored in the length field.
     */
    @Override
    public int getLength() {
        List<SleepRecordItemBean> mItemData = this.mItemData;
        if (mItemData != null) {
            length = DataTransferUtils.listLength(mItemData, 2, 30);
        } else {
            length = 30;
        }
        return length;
    }

    @Override
    public byte[] getPayLoad() {
        byte[] data = new byte[0];
        return data;
    }

    public int getRemCount() {
        return mRemCount;
    }

    public int getRemMins() {
        return mRemMins;
    }

    public List<SleepRecordItemBean> getSleepRecordItemList() {
        return mItemData;
    }

    public int getSleepScore() {
        return mSleepScore;
    }

    public int getTotalSleepTime() {
        return mTotalSleepTime;
    }

    public int getUpSleepDay() {
        return mUpSleepDay;
    }

    public int getUpSleepHour() {
        return mUpSleepHour;
    }

    public int getUpSleepMinute() {
        return mUpSleepMinute;
    }

    public int getUpSleepMonth() {
        return mUpSleepMonth;
    }

    public int getUpSleepYear() {
        return mUpSleepYear;
    }

    public int getWakeCount() {
        return mWakeCount;
    }

    public int getWakeMins() {
        return mWakeMins;
    }

    /**
     * Returns the flag decoded from header byte 29, or whatever setHave last stored.
     */
    public boolean haveMoreData() {
        return isHave;
    }

    public void setAsSleepDay(int aAsSleepDay) {
        mAsSleepDay = aAsSleepDay;
    }

    public void setAsSleepHour(int aAsSleepHour) {
        mAsSleepHour = aAsSleepHour;
    }

    public void setAsSleepMinute(int aAsSleepMinute) {
        mAsSleepMinute = aAsSleepMinute;
    }

    public void setAsSleepMonth(int aAsSleepMonth) {
        mAsSleepMonth = aAsSleepMonth;
    }

    public void setAsSleepYear(int aAsSleepYear) {
        mAsSleepYear = aAsSleepYear;
    }

    public void setDeepCount(int aDeepCount) {
        mDeepCount = aDeepCount;
    }

    public void setDeepMins(int aDeepMins) {
        mDeepMins = aDeepMins;
    }

    public void setDozeCount(int aDozeCount) {
        mDozeCount = aDozeCount;
    }

    public void setDozeMins(int aDozeMins) {
        mDozeMins = aDozeMins;
    }

    public void setHave(boolean aHave) {
        isHave = aHave;
    }

    public void setItemCount(int aItemCount) {
        mItemCount = aItemCount;
    }

    public void setRemCount(int aRemCount) {
        mRemCount = aRemCount;
    }

    public void setRemMins(int aRemMins) {
        mRemMins = aRemMins;
    }

    /**
     * Stores the caller's list reference as is, so a later fromList appends its entries into that
     * same list.
     */
    public void setSleepRecordItemList(List<SleepRecordItemBean> aSleepRecordItemList) {
        mItemData = aSleepRecordItemList;
    }

    public void setSleepScore(int aSleepScore) {
        mSleepScore = aSleepScore;
    }

    public void setTotalSleepTime(int aTotalSleepTime) {
        mTotalSleepTime = aTotalSleepTime;
    }

    public void setUpSleepDay(int aUpSleepDay) {
        mUpSleepDay = aUpSleepDay;
    }

    public void setUpSleepHour(int aUpSleepHour) {
        mUpSleepHour = aUpSleepHour;
    }

    public void setUpSleepMinute(int aUpSleepMinute) {
        mUpSleepMinute = aUpSleepMinute;
    }

    public void setUpSleepMonth(int aUpSleepMonth) {
        mUpSleepMonth = aUpSleepMonth;
    }

    public void setUpSleepYear(int aUpSleepYear) {
        mUpSleepYear = aUpSleepYear;
    }

    public void setWakeCount(int aWakeCount) {
        mWakeCount = aWakeCount;
    }

    public void setWakeMins(int aWakeMins) {
        mWakeMins = aWakeMins;
    }

    /**
     * The printed length is the value from the last getLength call, not one computed from the
     * current list.
     */
    @Override
    public String toString() {
        return StringFormatter.appendAndBuild(new StringBuilder("SleepRecordInfoBean{")
                .append("mAsSleepYear=").append(mAsSleepYear)
                .append(", mAsSleepMonth=").append(mAsSleepMonth)
                .append(", mAsSleepDay=").append(mAsSleepDay)
                .append(", mAsSleepHour=").append(mAsSleepHour)
                .append(", mAsSleepMinute=").append(mAsSleepMinute)
                .append(", mUpSleepYear=").append(mUpSleepYear)
                .append(", mUpSleepMonth=").append(mUpSleepMonth)
                .append(", mUpSleepDay=").append(mUpSleepDay)
                .append(", mUpSleepHour=").append(mUpSleepHour)
                .append(", mUpSleepMinute=").append(mUpSleepMinute)
                .append(", mTotalSleepTime=").append(mTotalSleepTime)
                .append(", mWakeMins=").append(mWakeMins)
                .append(", mDozeMins=").append(mDozeMins)
                .append(", mRemMins=").append(mRemMins)
                .append(", mDeepMins=").append(mDeepMins)
                .append(", mWakeCount=").append(mWakeCount)
                .append(", mDozeCount=").append(mDozeCount)
                .append(", mRemCount=").append(mRemCount)
                .append(", mDeepCount=").append(mDeepCount)
                .append(", mSleepScore=").append(mSleepScore)
                .append(", mItemCount=").append(mItemCount)
                .append(", isHava=").append(isHave)
                .append(", mItemData=").append(mItemData)
                .append(", length="), length, '}');
    }

}
