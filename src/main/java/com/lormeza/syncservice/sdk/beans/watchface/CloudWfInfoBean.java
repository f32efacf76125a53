/*
 * Carries a list of watch-face entries as one count byte followed by 8 bytes per entry, and leaves
 * each entry's layout to CloudWfItemBean. fromList reads the count and slices that many entries.
 * getPayLoad does the reverse and rewrites mWfCount from the list size, so after a payload is
 * built the count matches the list. getLength recomputes its value from the current list and
 * caches it on each call.
 */
package com.lormeza.syncservice.sdk.beans.watchface;

import com.lormeza.syncservice.sdk.beans.DataTransferUtils;
import com.lormeza.syncservice.sdk.beans.HeadBean;

import java.util.ArrayList;
import java.util.List;

import format.StringFormatter;

/**
 * Watch Face Information Bean
 */
public class CloudWfInfoBean extends HeadBean {
    private List<CloudWfItemBean> mItemData;
    private int mWfCount;
    private int length = 0;
    private int version = 1;

    public CloudWfInfoBean() {
    }

    public CloudWfInfoBean(byte[] data) {
        super(data);
    }

    @Override
    public void fromList(byte[] data) {
        // Masked so that counts up to 255 read as positive.
        this.mWfCount = data[0] & 0xFF;
        this.mItemData = null;
        int i = this.mWfCount;
        if (i > 0) {
            // The entry block is count times 8 bytes. For example, a count of 3 copies 24 bytes
            // starting at offset 1, so data needs at least 25 bytes or the copy throws.
            byte[] itemBytes = new byte[i * 8];
            System.arraycopy(data, 1, itemBytes, 0, i * 8);
            List<CloudWfItemBean> list = CloudWfItemBean.toList(itemBytes);
            // Each call replaces any list already present with the newly parsed entries.
            if (this.mItemData == null) {
                this.mItemData = new ArrayList<>();
            }
            this.mItemData.addAll(list);
        }
    }

    public List<CloudWfItemBean> getItemData() {
        return this.mItemData;
    }

    @Override
    public int getLength() {
        List<CloudWfItemBean> list = this.mItemData;
        // With no list the length is 2. Otherwise the value comes from
        // DataTransferUtils.computeOffset with entry size 8 and 2 as the last argument. The result
        // is stored in length as well as returned.
        this.length = list != null ? DataTransferUtils.computeOffset(list, 8, 2) : 2;
        return this.length;
    }

    @Override
    public byte[] getPayLoad() {
        List<CloudWfItemBean> list = this.mItemData;
        // An absent or empty list still sends a single zero count byte.
        if (list == null || list.size() <= 0) {
            this.mWfCount = 0;
            return new byte[]{0};
        }
        this.mWfCount = this.mItemData.size();
        byte[] itemBytes = CloudWfItemBean.beanListToUintList(this.mItemData);
        byte[] payload = new byte[(itemBytes.length + 1)];
        // Cast to byte, so more than 255 entries would wrap the count.
        payload[0] = (byte) this.mWfCount;
        System.arraycopy(itemBytes, 0, payload, 1, itemBytes.length);
        return payload;
    }

    @Override
    public int getVersion() {
        return this.version;
    }

    public int getWfCount() {
        return this.mWfCount;
    }

    public void setItemData(List<CloudWfItemBean> itemData) {
        this.mItemData = itemData;
    }

    public void setWfCount(int wfCount) {
        this.mWfCount = wfCount;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("CloudWfInfoBean{mWfCount=");
        stringBuilder.append(this.mWfCount);
        stringBuilder.append(", mItemData=");
        stringBuilder.append(this.mItemData);
        stringBuilder.append(", length=");
        // Calling getLength here also refreshes the cached length field.
        stringBuilder.append(getLength());
        stringBuilder.append(", version=");
        return StringFormatter.format(stringBuilder, this.version, '}');
    }
}
