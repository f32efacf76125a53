/*
 * Decodes one SpO2 data record from bytes, then appends the 2-byte readings that Spo2DataItemBean
 * parses to mItemData. The 11-byte header holds a two-byte year, a one-byte month and day, a
 * four-byte start time, a two-byte item count and a more-data flag. getLength derives the size
 * from that list, and getVersion reports the fixed version 1.
 */
package com.lormeza.syncservice.sdk.beans.health;

import com.google.android.gms.internal.clearcut.BundleHashHelpers;
import com.lormeza.syncservice.sdk.beans.DataTransferUtils;
import com.lormeza.syncservice.sdk.beans.HeadBean;

import java.util.ArrayList;
import java.util.List;

public class Spo2DataInfoBean extends HeadBean {

    private int mYear;

    private int mMonth;

    private int mDay;

    private int mStartTime;

    private int mItemCount;

    private boolean mIsHave;

    /**
     * Null until fromList parses at least one reading; repeated fromList calls on the same bean
     * append to it.
     */
    List<Spo2DataItemBean> mItemData;

    public Spo2DataInfoBean() {

    }

    int length = 0;
    int version = 1;

    public Spo2DataInfoBean(byte[] data) {
        super(data);
    }

    /**
     * Needs at least 11 bytes; a shorter buffer throws from an arraycopy call or the data[10]
     * read.
     */
    @Override
    public void fromList(byte[] data) {
        byte[] timeStart = new byte[4];
        byte[] temp = new byte[2];

        System.arraycopy(data, 0, temp, 0, 2);

        mYear = DataTransferUtils.listToIntLittleEndian(temp);

        mMonth = data[2];

        mDay = data[3];

        System.arraycopy(data, 4, timeStart, 0, timeStart.length);

        mStartTime = DataTransferUtils.listToIntLittleEndian(timeStart);

        System.arraycopy(data, 8, temp, 0, 2);

        mItemCount = DataTransferUtils.listToIntLittleEndian(temp);

        // Any non-zero byte sets the more-data flag.
        mIsHave = data[10] != 0;
        // SpO2 items follow the 11-byte header
        int availableItems = Math.min(mItemCount,
                Math.max(0, data.length - 11) / Spo2DataItemBean.getLength());
        // The reported count is clamped to the whole 2-byte readings after the header. With 16
        // bytes and mItemCount 4, (16 - 11) / 2 = 2 readings are read from offsets 11 to 14 and
        // the spare byte is dropped.
        if (availableItems > 0) {
            byte[] data2 = new byte[Spo2DataItemBean.getLength() * availableItems];
            System.arraycopy(data, 11, data2, 0, data2.length);
            if (mItemData == null) {
                mItemData = new ArrayList<>();
            }
            mItemData.addAll(Spo2DataItemBean.toList(data2));
        }
    }

    public int getDay() {
        return mDay;
    }

    public int getItemCount() {
        return mItemCount;
    }

    @Override
    public int getLength() {
        List<Spo2DataItemBean> mItemData = this.mItemData;
        // Without a list the size is the 11-byte header alone. Either way the result is cached in
        // length.
        if (mItemData != null) {
            length = DataTransferUtils.listLength(mItemData, 2, 11);
        } else {
            length = 11;
        }

        return length;
    }

    public int getMonth() {
        return mMonth;
    }

    @Override
    public byte[] getPayLoad() {
        byte[] data = new byte[0];
        return data;

    }

    public int getStartTime() {
        return mStartTime;
    }

    @Override
    public int getVersion() {
        return version;
    }

    public int getYear() {
        return mYear;
    }

    public List<Spo2DataItemBean> getmItemData() {
        return mItemData;
    }

    public boolean haveMoreData() {
        return mIsHave;
    }

    @Override
    public String toString() {
        return BundleHashHelpers.finishToString(new StringBuilder("Spo2DataInfoBean{")
                .append("mYear=").append(mYear)
                .append(", mMonth=").append(mMonth)
                .append(", mDay=").append(mDay)
                .append(", mStartTime=").append(mStartTime)
                .append(", mItemCount=").append(mItemCount)
                .append(", mIsHave=").append(mIsHave)
                .append(", mItemData="), mItemData, '}');
    }
}
