/*
 * Represents one widget slot as two bytes, visibility then id. The byte constructor decodes a pair
 * and getPayLoad encodes one. The static toList and beanListToUintList split or join runs of pairs
 * in order; WidgetInfoBean uses them for its entry list.
 */
package com.lormeza.syncservice.sdk.beans.widgets;

import com.lormeza.syncservice.sdk.property.WizWidgetVisible;

import java.util.ArrayList;
import java.util.List;

public class WidgetItemInfoBean {
    private int mId;
    private WizWidgetVisible mVisible;
    private int length = 2;
    private int version = 1; //version

    public WidgetItemInfoBean() {
    }

    public WidgetItemInfoBean(byte[] datas) {
        // Visibility is read unsigned, and a value that fromValue does not recognise becomes
        // invisible.
        WizWidgetVisible widgetVisible = WizWidgetVisible.fromValue((datas[0]& 0xff));
        if (widgetVisible == null) {
            mVisible = WizWidgetVisible.WIZ_WIDGET_INVISIBLE;
        } else {
            mVisible = widgetVisible;
        }
        // The id is read unsigned, giving 0-255.
        mId = (datas[1]& 0xff);
    }

    public static byte[] beanListToUintList(List<WidgetItemInfoBean> list) {
        // Each entry yields exactly 2 bytes, so three entries give 6 bytes and an empty list gives
        // an empty array.
        byte[] data = new byte[2 * list.size()];
        int total = 0;
        for (WidgetItemInfoBean item : list) {
            byte[] bytes = item.getPayLoad();
            System.arraycopy(bytes, 0, data, total, bytes.length);
            total += bytes.length;
        }
        return data;
    }

    public static List<WidgetItemInfoBean> toList(byte payloads[]) {
        List<WidgetItemInfoBean> list = new ArrayList<>();
        // The payload length must be even, because an odd trailing byte makes arraycopy throw.
        for (int offset = 0; offset < payloads.length; ) {
            byte[] bytes = new byte[2];
            System.arraycopy(payloads, offset, bytes, 0, 2);
            WidgetItemInfoBean headBean = new WidgetItemInfoBean(bytes);
            list.add(headBean);
            offset += 2;
        }
        return list;
    }

    public void fromList(byte datas[]) {
    }

    public byte[] getPayLoad() {
        byte[] buffer = new byte[length];
        // An unset visibility is sent as invisible, matching the default used when decoding.
        if (mVisible == null) {
            buffer[0] = (byte) WizWidgetVisible.WIZ_WIDGET_INVISIBLE.getValue();
        } else {
            buffer[0] = (byte) mVisible.getValue();
        }
        // Ids above 255 lose their high bits in the cast.
        buffer[1] = (byte) mId;
        return buffer;
    }

    public void init(int id, WizWidgetVisible visible) {
        mId = id;
        mVisible = visible;
    }

    @Override
    public String toString() {
        return "mId:" + mId + " mVisible:" + mVisible;
    }
}
