/*
 * Encodes a call event as a fixed 59-byte payload: one call-type byte, a 54-byte contact record,
 * and a 4-byte timestamp. getPayLoad and fromList use the same offsets, 0, 1 and 55.
 * ContactItemInfoBean converts the contact record itself in both directions, through toInt8List
 * and its byte[] constructor.
 */
package com.lormeza.syncservice.sdk.beans.media;

import com.lormeza.syncservice.sdk.beans.DataTransferUtils;
import com.lormeza.syncservice.sdk.beans.HeadBean;
import com.lormeza.syncservice.sdk.beans.contacts.ContactItemInfoBean;

public class ContactsCallBean extends HeadBean {

    int version = 1;
    /**
     * 1 type byte + 54 contact bytes + 4 timestamp bytes = 59.
     */
    int length = 1+54+4;

    int mCallType;
    ContactItemInfoBean mCallInfo;
    int mTimeStamp;     //32bit

    public ContactsCallBean() {
    }

    public ContactsCallBean(byte[] src) {
        super(src);
    }

    public int getVersion() {
        return version;
    }

    public int getLength() {
        return length;
    }

    public byte[] getPayLoad() {
        // mCallInfo must be set before this call, since it is dereferenced without a null check.
        byte[] bs_res = new byte[getLength()];

        bs_res[0] = (byte)mCallType;
        byte[] bs_items = mCallInfo.toInt8List();
        int offset = 1;

        System.arraycopy(bs_items, 0, bs_res, 1, bs_items.length);
        // The timestamp offset follows the contact record's actual size. It lands at 55, where
        // fromList reads it, only when toInt8List returns exactly 54 bytes.
        offset += bs_items.length;

        byte[] bs_tmp4 = DataTransferUtils.intToListLittleEndian(mTimeStamp, 4);
        System.arraycopy(bs_tmp4, 0, bs_res,offset, 4);

        return bs_res;
    }

    @Override
    public void fromList(byte[] bs_in) {
        mCallType = bs_in[0];
        byte[] bs_items = new byte[54];
        System.arraycopy(bs_in, 1, bs_items, 0, bs_items.length);
        mCallInfo = new ContactItemInfoBean(bs_items);

        byte[] bs_tmp = new byte[4];
        // 1+54 skips the type byte and the contact record.
        System.arraycopy(bs_in, 1+54, bs_tmp, 0, bs_tmp.length);
        mTimeStamp = DataTransferUtils.listToIntLittleEndian(bs_tmp);
    }

    public int getCallType() {
        return mCallType;
    }

    public void setCallType(int mCallType) {
        this.mCallType = mCallType;
    }

    public ContactItemInfoBean getCallInfo() {
        return mCallInfo;
    }

    public void setCallInfo(ContactItemInfoBean mCallInfo) {
        this.mCallInfo = mCallInfo;
    }

    public int getTimeStamp() {
        return mTimeStamp;
    }

    public void setTimeStamp(int mTimeStamp) {
        this.mTimeStamp = mTimeStamp;
    }

    @Override
    public String toString() {
        return "ContactsCallBean{" +
                "mCallType=" + mCallType +
                ", mCallInfo=" + mCallInfo +
                ", mTimeStamp=" + mTimeStamp +
                '}';
    }
}
