/*
 * Decodes one page of health record data. Each page has an 11-byte header (year, month, day, start
 * time, item count, more-data flag) followed by 2-byte items. The items are parsed by
 * HealthRecordItemBean.toList and appended to a list that persists across fromList calls, so one
 * instance fed several pages accumulates all their items. hasMoreData exposes the header flag, and
 * getLength recomputes the size from the header and the current list.
 */
package com.lormeza.syncservice.sdk.beans.health;

import com.google.android.gms.internal.clearcut.BundleHashHelpers;
import com.lormeza.syncservice.sdk.WizManager;
import com.lormeza.syncservice.sdk.beans.DataTransferUtils;
import com.lormeza.syncservice.sdk.beans.HeadBean;

import java.util.ArrayList;
import java.util.List;

public class HealthRecordInfoBean extends HeadBean {
    public static final String TAG = "HealthRecordInfo";
    /**
     * Not fixed: each getLength call overwrites it.
     */
    private int length = 0;
    private int version = 1;

    private int mYear;
    private int mMonth;
    private int mDay;
    private int mStartTime;
    private int mItemCount;
    private boolean mIsHave;

    private List<HealthRecordItemBean> mItemData;

    public HealthRecordInfoBean() {
    }

    public HealthRecordInfoBean(byte[] payload) {
        super(payload);
    }

    public int getDay() {
        return mDay;
    }

    public List<HealthRecordItemBean> getHealthRecordItemList() {
        return mItemData;
    }

    public int getItemCount() {
        return mItemCount;
    }

    @Override
    public int getLength() {
        if (mItemData != null) {
            // Passes the list together with 2 and 11, matching the 2-byte items and 11-byte header
            // that fromList uses. Without a list, only the 11 header bytes count.
            length = DataTransferUtils.computeOffset(mItemData, 2, 11);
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
        return new byte[0];
    }

    public int getStartTime() {
        return mStartTime;
    }

    public int getYear() {
        return mYear;
    }

    @Override
    public void fromList(byte[] bytes) {
        WizManager.printLog(TAG, "data="+bytes.toString());
        byte[] temp4 = new byte[4];
        byte[] temp2 = new byte[2];

        // year
        System.arraycopy(bytes, 0, temp2, 0, 2);
        // Year comes from the first two bytes, low byte first, so 0x34 0x12 gives 0x1234.
        mYear = DataTransferUtils.listToIntLittleEndian(temp2);
        // Month and day are taken signed, unlike the masked item bytes.
        mMonth = bytes[2];
        mDay = bytes[3];
        // start time
        System.arraycopy(bytes, 4, temp4, 0, 4);
        // Start time is the four bytes at offsets 4 to 7, also little-endian.
        mStartTime = DataTransferUtils.listToIntLittleEndian(temp4);

        // 记录数量
        System.arraycopy(bytes, 8, temp2, 0, 2);
        // temp2 is reused for the item count; the copy overwrites both of its bytes, so nothing
        // from the year remains.
        mItemCount = DataTransferUtils.listToIntLittleEndian(temp2);

        // Any non-zero byte at offset 10 counts as more data. The array must hold at least 11
        // bytes for the header reads.
        mIsHave = bytes[10] != 0;

        // The declared count is capped by the items actually present after the header, so the copy
        // never reads past the end. For example, a count of 10 with a 17-byte array gives min(10,
        // (17 - 11) / 2 = 3) = 3 items. An odd trailing byte is ignored.
        int itemCount = Math.min(mItemCount, Math.max(0, (bytes.length - 11) / 2));
        if (itemCount > 0) {
            byte[] dayData = new byte[itemCount * 2];
            System.arraycopy(bytes, 11, dayData, 0, dayData.length);
            // The list is created on first use and only appended to afterwards, so a second page's
            // items follow the first page's.
            if (mItemData == null) {
                mItemData = new ArrayList<>();
            }
            mItemData.addAll(HealthRecordItemBean.toList(dayData));
        }

    }

    public boolean hasMoreData() {
        return mIsHave;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("HealthRecordInfoBean{");
        builder.append("mYear=");
        builder.append(this.mYear);
        builder.append(", mMonth=");
        builder.append(this.mMonth);
        builder.append(", mDay=");
        builder.append(this.mDay);
        builder.append(", mStartTime=");
        builder.append(this.mStartTime);
        builder.append(", mItemCount=");
        builder.append(this.mItemCount);
        builder.append(", mIsHave=");
        builder.append(this.mIsHave);
        builder.append(", mItemData=");
        return BundleHashHelpers.finishToString(builder, this.mItemData, '}');
    }
}
