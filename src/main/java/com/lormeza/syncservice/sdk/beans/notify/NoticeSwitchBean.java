/*
 * Carries a list of per-app notification switches as a 2-byte header (total count, then count in
 * this message), followed by one 34-byte NoticeSwitchItemBean record per item. fromList splits the
 * records with NoticeSwitchItemBean.toList. getPayLoad sizes its buffer through getLength and
 * joins the records with beanListToUintList. getLength also rewrites the length field, so the
 * initial 33 is replaced on the first call.
 */
package com.lormeza.syncservice.sdk.beans.notify;

import com.lormeza.syncservice.sdk.beans.DataTransferUtils;
import com.lormeza.syncservice.sdk.beans.HeadBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 发送携带状态的列表
 * @ClassName NoticeSwitchBean
 * @Description 通知项开关信息
 */
public class NoticeSwitchBean  extends HeadBean {
    int mSwitchTotalNum;
    int mSwitchNum;
    List<NoticeSwitchItemBean> items;
    int version = 0;
    int length = 33;
    public static final int REPLY_RESULT_FAILED = 0;
    public static final int REPLY_RESULT_SUCCESS = 1;

    public NoticeSwitchBean() {
    }

    public NoticeSwitchBean(byte[] bean) {
        super(bean);
    }
    @Override
    public void fromList(byte[] data) {

        mSwitchTotalNum = (data[0] & 0xFF);
        mSwitchNum = (data[1] & 0xFF);
        // Reads mSwitchNum records of 34 bytes starting at offset 2; for 3 records that is bytes 2
        // to 103. A count of 0 leaves items as it was, possibly null.
        if (mSwitchNum > 0){
            byte[] tmp = new byte[mSwitchNum
                    * NoticeSwitchItemBean.NOTICE_SWITCH_ITEM_BEAN_SIZE];
            System.arraycopy(data, 2, tmp, 0, tmp.length);
            // Records are appended to any list already present, so calling fromList twice on one
            // bean accumulates items.
            if (items == null){
                items = new ArrayList<>();
            }
            items.addAll(NoticeSwitchItemBean.toList(tmp));
        }
    }

    public List<NoticeSwitchItemBean> getItems() {
        return items;
    }

    @Override
    public int getLength() {
        // With a list, the size comes from DataTransferUtils.computeOffset using the 34-byte item
        // size and the 2-byte header; without one, only the header is counted.
        if (items != null){
            length = DataTransferUtils.computeOffset(items,
                    NoticeSwitchItemBean.NOTICE_SWITCH_ITEM_BEAN_SIZE,  2);
            return DataTransferUtils.computeOffset(items,
                    NoticeSwitchItemBean.NOTICE_SWITCH_ITEM_BEAN_SIZE,  2);
        }else {
            length = 2;
            return 2;
        }
    }

    @Override
    public byte[] getPayLoad() {

        if (items != null) {
            // The sent count is taken from the list and overrides any value given to setSwitchNum.
            // With no list, the stored value is sent with no records behind it.
            mSwitchNum = items.size();
        }
        byte[] data = new byte[getLength()];
        data[0] = (byte) mSwitchTotalNum;
        data[1] = (byte) mSwitchNum;

        if (items != null) {
            byte[] tmp = NoticeSwitchItemBean.beanListToUintList(items);
            System.arraycopy(tmp, 0, data, 2, tmp.length);
        }
        return data;
    }

    public int getSwitchNum() {
        return mSwitchNum;
    }

    public int getSwitchTotalNum() {
        return mSwitchTotalNum;
    }

    @Override
    public int getVersion() {
        return version;
    }

    public void setItems(List<NoticeSwitchItemBean> items) {
        this.items = items;
    }

    public void setSwitchNum(int mSwitchNum) {
        this.mSwitchNum = mSwitchNum;
    }

    public void setSwitchTotalNum(int mSwitchTotalNum) {
        this.mSwitchTotalNum = mSwitchTotalNum;
    }


    @Override
    public String toString() {
        return "NoticeSwitchBean{" +
                "mSwitchTotalNum=" + mSwitchTotalNum +
                ", mSwitchNum=" + mSwitchNum +
                ", items=" + items +
                '}';
    }
}
