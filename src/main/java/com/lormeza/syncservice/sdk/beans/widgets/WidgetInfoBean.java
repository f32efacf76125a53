/*
 * Encodes and decodes the widget display layout: three header counts followed by 2-byte widget
 * entries handled by WidgetItemInfoBean. fromList reads the counts and parses any remaining bytes
 * into entries. getPayLoad writes a buffer sized for AEM_WIDGET_MAX_NUM entries, which is 43 bytes
 * by default.
 */
package com.lormeza.syncservice.sdk.beans.widgets;

import com.lormeza.syncservice.sdk.beans.HeadBean;

import java.util.ArrayList;
import java.util.List;

public class WidgetInfoBean extends HeadBean {
    /**
     * Public and non-final, so getLength and getPayLoad follow any change made to it.
     */
    public static int AEM_WIDGET_MAX_NUM = 20;
    private int length = 0;
    private int version = 1; //version

    private int mMinShowNum;
    private int mMaxShowNum;
    private int mCurShowNum;
    private List<WidgetItemInfoBean> mItemData; //length  * （int8_t,int8_t） 1:应用不可见/可见，2:应用编号

    public WidgetInfoBean() {

    }

    public WidgetInfoBean(byte datas[]) {
        super(datas);
    }


    @Override
    public void fromList(byte datas[]) {
        // Counts are read unsigned (0-255). At least 3 bytes are required, or this throws
        // ArrayIndexOutOfBoundsException.
        mMinShowNum = (datas[0] & 0xff);
        mMaxShowNum = (datas[1] & 0xff);
        mCurShowNum = (datas[2] & 0xff);
        // Bytes after the header must come in pairs, since WidgetItemInfoBean.toList copies 2
        // bytes per entry.
        int left = (datas.length - 3);
        if (left <= 0) {
            return;
        }
        byte[] item = new byte[left];
        System.arraycopy(datas, 3, item, 0, item.length);
        List<WidgetItemInfoBean> list = WidgetItemInfoBean.toList(item);
        if (mItemData == null) {
            mItemData = new ArrayList<WidgetItemInfoBean>();
        }
        // Entries are appended, so decoding into the same object twice keeps the earlier entries
        // as well.
        mItemData.addAll(list);
    }

    public int getCurShowNum() {
        return mCurShowNum;
    }

    public int getLength() {
        // With the default maximum of 20 this is 3 + 40 = 43 bytes.
        return 3 + AEM_WIDGET_MAX_NUM * 2;
    }

    public int getMaxShowNum() {
        return mMaxShowNum;
    }

    public int getMinShowNum() {
        return mMinShowNum;
    }

    public byte[] getPayLoad() {
        byte[] buffer = new byte[getLength()];
        buffer[0] = (byte) mMinShowNum;
        buffer[1] = (byte) mMaxShowNum;
        buffer[2] = (byte) mCurShowNum;
        // With 5 entries, bytes 3-12 are filled and bytes 13-42 stay zero. More than
        // AEM_WIDGET_MAX_NUM entries do not fit, and the copy throws.
        if (mItemData != null && mItemData.size() > 0) {
            byte[] item = WidgetItemInfoBean.beanListToUintList(mItemData);
            System.arraycopy(item, 0, buffer, 3, item.length);
        }
        return buffer;
    }

    public List<WidgetItemInfoBean> getWidgetList() {
        return mItemData;
    }

    @Override
    public String toString() {
        return "WidgetInfoBean{" +
                "mMinShowNum=" + mMinShowNum +
                ", mMaxShowNum=" + mMaxShowNum +
                ", mCurShowNum=" + mCurShowNum +
                ", mItemData=" + mItemData +
                ", length=" + length +
                ", version=" + version +
                '}';
    }
}
