/*
 * Encodes one app's notification switch as a 34-byte record: a 2-byte switch value through
 * DataTransferUtils' little-endian helpers, then the package name in 32 bytes. The static helpers
 * convert between a list of such records and one contiguous byte array, which NoticeSwitchBean
 * uses. Equality and hashing look only at the package name, so two items for the same package
 * compare equal whatever their switch states.
 */
package com.lormeza.syncservice.sdk.beans.notify;

import com.lormeza.syncservice.sdk.beans.DataTransferUtils;
import com.lormeza.syncservice.sdk.property.WizSwitchState;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 通知项开关实体bean
 * @ClassName NoticeSwitchItemBean
 */
public class NoticeSwitchItemBean {
    /**
     * Record width: 2 switch bytes plus AEM_MAX_PKG_NAME_LEN name bytes. It must match the length
     * field that getPayLoad uses to size its buffer.
     */
    public static final int NOTICE_SWITCH_ITEM_BEAN_SIZE = 34;
    public static final int AEM_MAX_PKG_NAME_LEN = 32;
    WizSwitchState mSwitch;
    String mPkgName;
    int length = 34;

    public NoticeSwitchItemBean() {
    }

    public NoticeSwitchItemBean(byte[] bean) {
        fromList(bean);
    }

    public static byte[] beanListToUintList(List<NoticeSwitchItemBean> items) {
        int length1 = items.size();
        // The buffer holds items.size() records of 34 bytes each; for example, 3 items give 102
        // bytes. Each record is copied at the running offset.
        byte[] data = new byte[length1 * NoticeSwitchItemBean.NOTICE_SWITCH_ITEM_BEAN_SIZE];
        int offSet = 0;
        for (NoticeSwitchItemBean bean : items) {
            byte[] tmp = bean.getPayLoad();
            System.arraycopy(tmp, 0, data, offSet, tmp.length);
            offSet += tmp.length;
        }
        return data;
    }

    public static List<NoticeSwitchItemBean>  toList(byte[] data) {
        ArrayList<NoticeSwitchItemBean> list = new ArrayList<>();
        // Steps through data 34 bytes at a time, so data.length must be a multiple of 34; a
        // trailing partial record makes the copy below throw ArrayIndexOutOfBoundsException. An
        // empty array gives an empty list.
        for (int i = 0 ;i < data.length; i += NoticeSwitchItemBean
                .NOTICE_SWITCH_ITEM_BEAN_SIZE){
            byte[] tmp = new byte[NoticeSwitchItemBean.NOTICE_SWITCH_ITEM_BEAN_SIZE];
            System.arraycopy(data, i, tmp, 0, tmp.length);
            list.add(new NoticeSwitchItemBean(tmp));
        }
        return list;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NoticeSwitchItemBean that = (NoticeSwitchItemBean) o;
        // Only mPkgName counts, matching hashCode, so list or set lookups treat entries for the
        // same package as the same item.
        return Objects.equals(mPkgName, that.getPkgName());
    }

    public void fromList(byte[] data) {
        byte[] tmp1 = new byte[2];
        System.arraycopy(data, 0, tmp1, 0, tmp1.length);
        // The switch travels as 2 bytes. The decoded value goes through fromValue, and an
        // unrecognised code becomes WIZ_OFF.
        int tmp2 = DataTransferUtils.listToIntLittleEndian(tmp1);
        WizSwitchState state = WizSwitchState.fromValue(tmp2);
        if (state == null){
            mSwitch = WizSwitchState.WIZ_OFF;
        } else {
            mSwitch = state;
        }

        byte[] tmp3 = new byte[AEM_MAX_PKG_NAME_LEN];
        System.arraycopy(data, 2, tmp3, 0, tmp3.length);
        // Bytes 2 to 33 hold the name, decoded by DataTransferUtils.byteToString.
        mPkgName = DataTransferUtils.byteToString(tmp3);
    }

    public byte[] getPayLoad() {
        byte[] data = new byte[length];
        // A null switch is written as the value 0.
        byte[] tmp1 = DataTransferUtils.intToListLittleEndian((mSwitch != null ? mSwitch.getValue() : 0), 2);
        System.arraycopy(tmp1, 0, data, 0, 2);
        byte[] tmp2 = DataTransferUtils.stringToBytesWithLength(mPkgName, AEM_MAX_PKG_NAME_LEN);
        System.arraycopy(tmp2, 0, data, 2, tmp2.length);
        return data;
    }


    public String getPkgName() {
        return mPkgName;
    }

    public WizSwitchState getSwitch() {
        return mSwitch;
    }

    @Override
    public int hashCode() {
        return Objects.hash(mPkgName);
    }

    public void setPkgName(String mPkgName) {
        this.mPkgName = mPkgName;
    }

    public void setSwitch(WizSwitchState mSwitch) {
        this.mSwitch = mSwitch;
    }


    @Override
    public String toString() {
        return "NoticeSwitchItemBean{" +
                "mSwitch=" + mSwitch +
                ", mPkgName='" + mPkgName + '\'' +
                '}';
    }
}
