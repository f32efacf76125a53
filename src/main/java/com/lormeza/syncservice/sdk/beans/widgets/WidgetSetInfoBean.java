/*
 * Carries a set of widget ids as a 21-byte payload: a count byte followed by a fixed 20-byte id
 * area. setIds copies the ids into that area and records how many were given. getPayLoad writes
 * the count and all 20 bytes.
 */
package com.lormeza.syncservice.sdk.beans.widgets;

import com.transsion.common.device.DeviceDataUtils;
import com.lormeza.syncservice.sdk.beans.HeadBean;

public class WidgetSetInfoBean extends HeadBean {

    /**
     * Fixed at 20 bytes. getIds returns this array itself, not a copy.
     */
    private byte[] ids = new byte[20];
    private int mNum;
    private int length = 21;
    private int version = 1; //version


    public WidgetSetInfoBean() {
    }

    public WidgetSetInfoBean(byte datas[]) {
        super(datas);
    }

    @Override
    public void fromList(byte datas[]) {
    }

    public byte[] getIds() {
        return ids;
    }

    public int getLength() {
        return length;
    }

    public int getNum() {
        return mNum;
    }

    public byte[] getPayLoad() {
        byte[] buffer = new byte[getLength()];
        buffer[0] = (byte) mNum;
        // All 20 bytes are copied whatever mNum is. With 4 ids set, bytes 1-4 hold them and bytes
        // 5-20 hold whatever the array already had.
        System.arraycopy(ids, 0, buffer, 1, ids.length);
        return buffer;
    }

    public int getVersion() {
        return version;
    }

    public void setIds(byte[] ids) {
        // More than 20 ids makes arraycopy throw. Fewer ids leave the remaining bytes from earlier
        // calls unchanged, and mNum counts only the new ones.
        System.arraycopy(ids, 0, this.ids, 0, ids.length);
        mNum = ids.length;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("WidgetSetInfoBean{");
        sb.append("mNum=").append(mNum);
        sb.append(", ids=");
        DeviceDataUtils.appendBytes(ids, sb, ", length=");
        sb.append(length);
        sb.append(", version=").append(version);
        sb.append('}');
        return sb.toString();
    }
}
