/*
 * Frames a list of contact records as one count byte followed by 54-byte records from
 * ContactItemInfoBean. fromList parses incoming bytes and appends the decoded records to the held
 * list, and insertContactItemInfoBean and setContactItemList also append rather than replace.
 * getLength recounts the list and resets the count field. getPayLoad relies on that call to fill
 * byte 0, so the count it writes comes from the list size at that moment.
 */
package com.lormeza.syncservice.sdk.beans.contacts;

import com.lormeza.syncservice.sdk.WizManager;
import com.lormeza.syncservice.sdk.beans.DataTransferUtils;
import com.lormeza.syncservice.sdk.beans.HeadBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName ContactsInfoBean
 */
public class ContactsInfoBean extends HeadBean {
  private static final String TAG = "wizsdk-ContactsInfoBean";

    private int mDataNum;
    private List<ContactItemInfoBean> mItemData;
    private int length = 0;
    private int version = 1;

    public ContactsInfoBean() {
    }

    public ContactsInfoBean(byte[] uint8List) {
        super(uint8List);
    }

    @Override
    public void fromList(byte[] uint8List) {
        WizManager.printLog(TAG, "fromList():data.length=" + uint8List.length);
        WizManager.printLog(TAG, "fromList() data=" + DataTransferUtils.bytesToRawString(uint8List));
        // Byte 0 is the count, read as an unsigned byte. Records follow in 54-byte blocks and are
        // parsed from the remaining bytes whatever the count says.
        this.mDataNum = uint8List[0] & 0xFF;
        WizManager.printLog(TAG, "fromList() mDataNum=" + mDataNum);
        // Every byte after the count is handed to toList; for example, 109 bytes give a count byte
        // plus two 54-byte records.
        int nameLen = uint8List.length - 1;
        // Existing items are kept, so calling fromList twice accumulates both batches.
        if (this.mItemData == null) {
            this.mItemData = new ArrayList();
        }

        // With only the count byte, no records are added; an empty array fails earlier, at index
        // 0.
        if (nameLen > 0) {
            byte[] b = new byte[nameLen];
            System.arraycopy(uint8List, 1, b, 0, nameLen);
            List<ContactItemInfoBean> tmp = ContactItemInfoBean.toList(b);
            WizManager.printLog(TAG, "tmp=" + tmp.toString());
            this.mItemData.addAll(tmp);
            WizManager.printLog(TAG,"mItemData="+ mItemData.toString());
            WizManager.printLog(TAG,"fromList() mDataNum7777=" + mDataNum);
        }
    }

    public List<ContactItemInfoBean> getContactItemList() {
        return this.mItemData;
    }

    public int getDataNum() {
        return this.mDataNum;
    }

    public int getLength() {
        // As a side effect, mDataNum is overwritten with the list size, replacing any count read
        // in fromList.
        this.mDataNum = this.mItemData != null?this.mItemData.size():0;
        return this.mDataNum * ContactItemInfoBean.MAX_TOTAL_SIZE + 1;
    }

    public byte[] getPayLoad() {
        // This logs the count before getLength below refreshes it.
        WizManager.printLog(TAG,"getPayLoad() mDataNum="+ mDataNum);
        WizManager.printLog(TAG,"getPayLoad() mItemData="+ mItemData);
        byte[] payload = new byte[getLength()];
        // The cast keeps only the low 8 bits, so 256 items would write 0.
        payload[0] = (byte) this.mDataNum;
        if (this.mItemData != null && this.mItemData.size() > 0) {
            byte[] tempPayLoad = ContactItemInfoBean.beanListToUintList(this.mItemData);
            System.arraycopy(tempPayLoad, 0, payload, 1, tempPayLoad.length);
        }

        return payload;
    }

    public int getVersion() {
        return this.version;
    }

    public void insertContactItemInfoBean(ContactItemInfoBean contactItemInfoBean) {
        if (this.mItemData == null) {
            this.mItemData = new ArrayList();
        }

        this.mItemData.add(contactItemInfoBean);
        this.mDataNum = this.mItemData.size();
    }

    public void setContactItemList(List<ContactItemInfoBean> list) {
        if (this.mItemData == null) {
            this.mItemData = new ArrayList();
        }

        this.mItemData.addAll(list);
        this.mDataNum = this.mItemData.size();
    }

    public String toString() {
      return "ContactsInfoBean{mDataNum=" + mDataNum + ", mItemData=" + mItemData + '}';
    }
}
