/*
 * Holds a list of alarms encoded as a count byte followed by back-to-back 37-byte AlarmItemBean
 * records. fromList splits received bytes into the count and the records, and the add methods
 * build the list locally. getPayLoad refreshes the count from the list size, then writes the count
 * and the records into a buffer sized by getLength.
 */
package com.lormeza.syncservice.sdk.beans.alarm;

import com.lormeza.syncservice.sdk.beans.DataTransferUtils;
import com.lormeza.syncservice.sdk.beans.HeadBean;

import java.util.ArrayList;
import java.util.List;

public class AlarmInfoBean extends HeadBean {
    int mDataNum;
    List<AlarmItemBean> mItemData;
    int version = 1;
    int length = 0x00;
    boolean notHaveNumberField;

    public AlarmInfoBean() {
    }

    public AlarmInfoBean(byte[] data) {
        super(data);
    }

    /**
     * Skips the first two bytes of the input, parses the rest as records and sets the count to 1.
     * An input shorter than two bytes gives a negative array size and throws.
     */
    public AlarmInfoBean(byte[] byteListIn, Boolean notHaveNumberFieldIn) {
        byte[] tempByte = new byte[byteListIn.length - 2];
        System.arraycopy(byteListIn, 2, tempByte, 0, tempByte.length);
        this.mItemData = AlarmItemBean.toList(tempByte);
        this.mDataNum = 1;
    }

    public void addAlarmItemBean(AlarmItemBean ada) {
        // Creates the list on first use, so adding works whether or not fromList or a constructor
        // filled it.
        if (this.mItemData == null) {
            this.mItemData = new ArrayList<>();
        }
        this.mItemData.add(ada);
    }

    public void addAlarmItemBeanList(List<AlarmItemBean> adaList) {
        if (this.mItemData == null) {
            this.mItemData = new ArrayList<>();
        }
        this.mItemData.addAll(adaList);
    }

    @Override
    public void fromList(byte[] rData) {
        // Empty input leaves both the count and the list untouched.
        if (rData.length == 0) {
            return;
        }
        int dataBeginPos = 0;
        // The count byte is read unsigned, so 0xC8 reads as 200. It is stored as received and not
        // compared with the number of records parsed.
        this.mDataNum = rData[dataBeginPos] & 0xff;
        dataBeginPos += 1;
        int allItemByteLen = rData.length - dataBeginPos;
        // When only the count byte is present, the list is neither created nor replaced, so
        // getItemData may return null.
        if (allItemByteLen > 0) {
            byte[] allItemByte = new byte[allItemByteLen];
            System.arraycopy(rData, dataBeginPos, allItemByte, 0, allItemByte.length);
            this.mItemData = AlarmItemBean.toList(allItemByte);
        }
    }

    public List<AlarmItemBean> getItemData() {
        return mItemData;
    }

    @Override
    public int getLength() {
        if (mItemData != null) {
            // The length comes from DataTransferUtils.computeOffset, given the item list, the
            // 37-byte record size and the one-byte count header. getPayLoad needs it to be at
            // least 1 + 37 × n, which is 75 for two alarms.
            this.length = DataTransferUtils.computeOffset(this.mItemData, AlarmItemBean.MAX_SIZE, 1);
        } else {
            this.length = 1;
        }
        return this.length;
    }

    @Override
    public byte[] getPayLoad() {
        if (mItemData != null) {
            // The count is taken from the list whenever one exists, so it matches the records
            // written; the byte cast below wraps counts above 255.
            this.mDataNum = this.mItemData.size();
        }
        byte[] ret = new byte[getLength()];
        int payLoadBeginpos = 0;
        ret[payLoadBeginpos] = (byte) mDataNum;
        payLoadBeginpos += 1;
        if (mItemData != null && mItemData.size() > 0) {
            byte[] dataList = AlarmItemBean.AlarmBeanListToUintList(this.mItemData);
            System.arraycopy(dataList, 0, ret, payLoadBeginpos, dataList.length);
        }
        return ret;
    }

    @Override
    public int getVersion() {
        return version;
    }

    @Override
    public String toString() {
        return "AlarmInfoBean{" +
                "mDataNum=" + mDataNum +
                ", mItemData=" + mItemData +
                '}';
    }

}
