/*
 * Encodes and decodes a fixed 5-byte watch-face edit message: one operation byte followed by a
 * 4-byte id, converted through the DataTransferUtils little-endian helpers. getPayLoad builds the
 * bytes from the fields set through the setters. fromList fills the same fields back from received
 * bytes, so both directions share one layout.
 */
package com.lormeza.syncservice.sdk.beans.watchface;

import com.lormeza.syncservice.sdk.beans.DataTransferUtils;
import com.lormeza.syncservice.sdk.beans.HeadBean;

import format.StringFormatter;

/**
 * Cloud Watch Face Edit Bean
 */
public class CloudWfEditBean extends HeadBean {
    /**
     * Values for the operation byte, which is stored in mOperate and sent as the first payload
     * byte.
     */
    public static final int DELETE_CURRENT_WATCH_FACE = 2;
    public static final int GET_CURRENT_WATCH_FACE = 0;
    public static final int SET_CURRENT_WATCH_FACE = 1;
    private int mId;
    private int mOperate;
    /**
     * Payload size: 1 operation byte plus 4 id bytes.
     */
    private int length = 5;
    private int version = 1;

    public CloudWfEditBean() {
    }

    public CloudWfEditBean(byte[] data) {
        super(data);
    }

    @Override
    public void fromList(byte[] data) {
        // The byte is not masked, so a value from 0x80 up reads back as a negative int. Data
        // shorter than 5 bytes makes the arraycopy below throw.
        this.mOperate = data[0];
        byte[] idBytes = new byte[4];
        System.arraycopy(data, 1, idBytes, 0, 4);
        this.mId = DataTransferUtils.listToIntLittleEndian(idBytes);
    }

    public int getId() {
        return this.mId;
    }

    @Override
    public int getLength() {
        return this.length;
    }

    public int getOperate() {
        return this.mOperate;
    }

    @Override
    public byte[] getPayLoad() {
        byte[] payload = new byte[this.length];
        payload[0] = (byte) this.mOperate;
        byte[] idBytes = DataTransferUtils.intToListLittleEndian(this.mId, 4);
        // The id fills offsets 1 to 4, right after the operation byte.
        System.arraycopy(idBytes, 0, payload, 1, idBytes.length);
        return payload;
    }

    @Override
    public int getVersion() {
        return this.version;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public void setOperate(int operate) {
        this.mOperate = operate;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("CloudWfEditBean{mOperate=");
        stringBuilder.append(this.mOperate);
        stringBuilder.append(", mId=");
        stringBuilder.append(this.mId);
        stringBuilder.append(", length=");
        stringBuilder.append(this.length);
        stringBuilder.append(", version=");
        return StringFormatter.format(stringBuilder, this.version, '}');
    }
}
