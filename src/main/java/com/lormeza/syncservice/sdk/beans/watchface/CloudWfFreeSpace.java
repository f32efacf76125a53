/*
 * Holds a free-space value decoded from a received 4-byte block. It sends no body of its own:
 * getPayLoad returns an empty array while getLength still reports 4.
 */
package com.lormeza.syncservice.sdk.beans.watchface;

import com.lormeza.syncservice.sdk.beans.DataTransferUtils;
import com.lormeza.syncservice.sdk.beans.HeadBean;

import format.StringFormatter;

/**
 * Watch Face Space Bean
 */
public class CloudWfFreeSpace extends HeadBean {
    int freeSpace;
    int length = 4;
    int version = 1;

    public CloudWfFreeSpace() {
    }

    public CloudWfFreeSpace(byte[] data) {
        super(data);
    }

    @Override
    public void fromList(byte[] data) {
        // The whole input array is handed to the little-endian reader, with no offset or length
        // check here.
        this.freeSpace = DataTransferUtils.listToIntLittleEndian(data);
    }

    public int getFreeSpace() {
        return this.freeSpace;
    }

    @Override
    public int getLength() {
        return this.length;
    }

    @Override
    public byte[] getPayLoad() {
        // Empty body, because this bean only carries data read in by fromList.
        return new byte[0];
    }

    @Override
    public int getVersion() {
        return this.version;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("CloudWfFreeSpace{freeSpace=");
        stringBuilder.append(this.freeSpace);
        stringBuilder.append(", length=");
        stringBuilder.append(this.length);
        stringBuilder.append(", version=");
        return StringFormatter.format(stringBuilder, this.version, '}');
    }
}
