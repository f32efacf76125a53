/*
 * Encodes one contact as a fixed 54-byte record: byte 0 is the phone's byte count, bytes 1..20 the
 * phone, byte 21 the name's byte count and bytes 22..53 the name. The string constructor and the
 * setters fill the fixed buffers through DataTransferUtils and keep the truncated string together
 * with its UTF-8 byte count. The byte-array constructor goes the other way, clamping each count to
 * its buffer and decoding only that many bytes. The static helpers concatenate records for a list
 * and split a buffer back into records 54 bytes at a time, so record n starts at offset n times
 * 54.
 */
package com.lormeza.syncservice.sdk.beans.contacts;

import com.lormeza.syncservice.sdk.beans.DataTransferUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * @ClassName ContactItemInfoBean
 */
public class ContactItemInfoBean {
  public static final int MAX_NAME_SIZE = 32;
  public static final int MAX_PHONE_SIZE = 20;
  /**
   * 1 + 20 + 1 + 32; every record, and every block in toList and beanListToUintList, has this
   * size.
   */
  public static final int MAX_TOTAL_SIZE = 54;

    private int mPhoneNum;
    private byte[] mPhoneData;
    private String mPhone;

    private int mNameNum;
    private byte[] mNameData;
    private String mName;
    private int length;
    protected int version;

    public ContactItemInfoBean() {
        this.mPhoneNum = 0;
        this.mPhoneData = new byte[MAX_PHONE_SIZE];
        this.mNameNum = 0;
        this.mNameData = new byte[MAX_NAME_SIZE];
        this.length = MAX_TOTAL_SIZE;
        this.version = 1;
    }

    public ContactItemInfoBean(String phone, String name) {
        this.mPhoneNum = 0;
        this.mPhoneData = new byte[MAX_PHONE_SIZE];
        this.mNameNum = 0;
        this.mNameData = new byte[MAX_NAME_SIZE];
        this.length = MAX_TOTAL_SIZE;
        this.version = 1;

        byte[] phoneArray = DataTransferUtils.stringToBytesWithLength(phone, MAX_PHONE_SIZE);
        System.arraycopy(phoneArray, 0, mPhoneData, 0, phoneArray.length);
        // truncateToUtf8Length cuts the stored string to the same 20-byte limit, and the count
        // comes from the UTF-8 length of that cut string.
        this.mPhone = DataTransferUtils.truncateToUtf8Length(phone, MAX_PHONE_SIZE);
        mPhoneNum = DataTransferUtils.lengthOfbytesOfStringByUtf8(mPhone);

        byte[] nameArray = DataTransferUtils.stringToBytesWithLength(name, MAX_NAME_SIZE);
        System.arraycopy(nameArray, 0, mNameData, 0, nameArray.length);
        this.mName = DataTransferUtils.truncateToUtf8Length(name, MAX_NAME_SIZE);
        mNameNum = DataTransferUtils.lengthOfbytesOfStringByUtf8(mName);
    }

    public ContactItemInfoBean(byte[] uint8List) {
        this.mPhoneNum = 0;
        this.mPhoneData = new byte[MAX_PHONE_SIZE];
        this.mNameNum = 0;
        this.mNameData = new byte[MAX_NAME_SIZE];
        this.length = MAX_TOTAL_SIZE;
        this.version = 1;

        // Counts are clamped, so a count byte of 0xFF reads as 255 and becomes 20. The input needs
        // at least 54 bytes, or the name copy at offset 22 can run past its end.
        this.mPhoneNum = Math.min(uint8List[0] & 0xFF, MAX_PHONE_SIZE);
        System.arraycopy(uint8List, 1, mPhoneData, 0, this.mPhoneNum);

        this.mNameNum = Math.min(uint8List[21] & 0xFF, MAX_NAME_SIZE);
        System.arraycopy(uint8List, 22, mNameData, 0, this.mNameNum);

        byte[] phoneArray = new byte[mPhoneNum];
        System.arraycopy(mPhoneData, 0, phoneArray, 0, mPhoneNum);
        this.mPhone = DataTransferUtils.byteToString(phoneArray);

        byte[] nameArray = new byte[mNameNum];
        System.arraycopy(mNameData, 0, nameArray, 0, mNameNum);
        this.mName = DataTransferUtils.byteToString(nameArray);
    }

    public static byte[] beanListToUintList(List<ContactItemInfoBean> list) {
        // Each payload is exactly 54 bytes, so an empty list yields an empty array.
        byte[] uint8List = new byte[list.size() * MAX_TOTAL_SIZE];
        int offset = 0;
        Iterator iterator = list.iterator();

        while (iterator.hasNext()) {
            ContactItemInfoBean b = (ContactItemInfoBean) iterator.next();
            byte[] tempUint8List = b.getPayLoad();
            System.arraycopy(tempUint8List, 0, uint8List, offset, MAX_TOTAL_SIZE);
            offset += MAX_TOTAL_SIZE;
        }

        return uint8List;
    }

    public static List<ContactItemInfoBean> toList(byte[] uint8List) {
        ArrayList<ContactItemInfoBean> list = new ArrayList();

        for (int i = 0; i < uint8List.length; i += MAX_TOTAL_SIZE) {
            byte[] b = new byte[MAX_TOTAL_SIZE];
            // A short tail is zero-padded: 60 bytes give two records, the second built from 6 real
            // bytes with a name count of 0.
            System.arraycopy(uint8List, i, b, 0, Math.min(MAX_TOTAL_SIZE, uint8List.length - i));
            list.add(new ContactItemInfoBean(b));
        }

        return list;
    }

    public String getName() {
        return this.mName;
    }

    public byte[] getPayLoad() {
        byte[] payload = new byte[this.length];
        // Both fixed buffers are copied whole, so the bytes past each count go out exactly as they
        // are stored.
        payload[0] = (byte) this.mPhoneNum;
        System.arraycopy(this.mPhoneData, 0, payload, 1, MAX_PHONE_SIZE);
        payload[21] = (byte) this.mNameNum;
        System.arraycopy(this.mNameData, 0, payload, 22, MAX_NAME_SIZE);
        return payload;
    }

    public String getPhone() {
        return this.mPhone;
    }

    public void setName(String name) {
        this.mName = name;
        // The buffer is not cleared first, so bytes past a shorter new name keep their earlier
        // content; readers rely on the count byte set below.
        byte[] nameArray = DataTransferUtils.stringToBytesWithLength(mName, MAX_NAME_SIZE);
        System.arraycopy(nameArray, 0, mNameData, 0, nameArray.length);

        this.mName = DataTransferUtils.truncateToUtf8Length(mName, MAX_NAME_SIZE);
        mNameNum = DataTransferUtils.lengthOfbytesOfStringByUtf8(mName);
    }

    public void setPhone(String phone) {
        this.mPhone = phone;
        byte[] phoneArray = DataTransferUtils.stringToBytesWithLength(mPhone, MAX_PHONE_SIZE);
        System.arraycopy(phoneArray, 0, mPhoneData, 0, phoneArray.length);

        this.mPhone = DataTransferUtils.truncateToUtf8Length(mPhone, MAX_PHONE_SIZE);
        mPhoneNum = DataTransferUtils.lengthOfbytesOfStringByUtf8(mPhone);
    }

    public byte[] toInt8List() {
        return this.getPayLoad();
    }

    public String toString() {
      return "ContactItemInfoBean{mPhoneNum=" + mPhoneNum + ", mPhoneData=" + Arrays.toString(mPhoneData) +
              ", mPhone='" + mPhone + '\'' + ", mNameNum=" + mNameNum + ", mNameData=" +
              Arrays.toString(mNameData) + ", mName='" + mName + '\'' + '}';
    }
}
