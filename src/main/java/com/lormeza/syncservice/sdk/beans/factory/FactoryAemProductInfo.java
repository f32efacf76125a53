/*
 * Holds a product-info record decoded from a received byte array. fromList copies a prefix of the
 * array, sized by byte 64, and reads a status from byte 65. toString renders both, while the
 * outgoing payload is always empty.
 */
package com.lormeza.syncservice.sdk.beans.factory;

import com.transsion.common.device.DeviceDataUtils;
import com.lormeza.syncservice.sdk.beans.HeadBean;
import format.StringFormatter;

public class FactoryAemProductInfo extends HeadBean {

    /**
     * A separate array filled by arraycopy, so later changes to the input do not reach it.
     */
    byte[] mInfo;
    int mLength = 0;
    int mStatus;
    int version = 0x01;
    int length = 141;

    public FactoryAemProductInfo() {
    }

    public FactoryAemProductInfo(byte[] bytes) {
        super(bytes);
    }

    @Override
    public byte[] getPayLoad() {
        return new byte[0];
    }

    @Override
    public void fromList(byte[] bytes) {
        // Byte 64 is read unsigned (0–255) and then capped by the array size. For example, 200
        // with a 141-byte input copies 141 bytes. The input needs at least 66 bytes for the reads
        // at 64 and 65.
        mLength = Math.min(bytes[64] & 0xff, bytes.length);
        mInfo = new byte[mLength];
        System.arraycopy(bytes,0,mInfo,0,mLength);
        // Read signed, unlike the length, so status bytes from 0x80 up come out negative.
        mStatus = bytes[65];
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("FactoryAemProductInfo{");
        builder.append("mInfo=");
        // appendBytes receives the next label as well, which is why the mLength label is passed
        // here rather than appended on its own.
        DeviceDataUtils.appendBytes( this.mInfo, builder, ", mLength=");
        builder.append(this.mLength);
        builder.append(", mStatus=");
        return StringFormatter.append(builder, this.mStatus, '}');
    }

}
