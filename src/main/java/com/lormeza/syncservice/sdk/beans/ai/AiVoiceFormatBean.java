/*
 * Decodes a nine-byte voice format description into language, format, channel layout, sample rate,
 * bit rate and data frame, exposed through getters and setters. fromList reads the fields at fixed
 * offsets in the order they arrive. getPayLoad returns an empty array, so the fields reach the
 * wire only in the receiving direction shown here.
 */
package com.lormeza.syncservice.sdk.beans.ai;

import com.lormeza.syncservice.sdk.beans.DataTransferUtils;
import com.lormeza.syncservice.sdk.beans.HeadBean;
import com.lormeza.syncservice.sdk.property.WizVoiceFormat;
import com.lormeza.syncservice.sdk.property.WizVoiceFormatChannel;

public class AiVoiceFormatBean extends HeadBean {
    int version = 0;
    /**
     * Matches the bytes fromList consumes: three single-byte fields plus three two-byte fields, 3
     * + 3 × 2 = 9.
     */
    int length = 9;
    int language;
    WizVoiceFormat format;
    WizVoiceFormatChannel channels;
    int sampleRate;
    int dataFrame;
    int bitRate;

    public AiVoiceFormatBean() {
    }

    public AiVoiceFormatBean(byte[] rWizBleRsp) {
        super(rWizBleRsp);
    }

    @Override
    public void fromList(byte[] rData) {
        // One two-byte scratch buffer is reused for every multi-byte field; each arraycopy
        // overwrites both bytes before decoding, so no stale byte carries over.
        byte[] tempByte = new byte[2];
        int offset = 0;
        // Masked with 0xff so a language byte of 0x80 reads as 128 rather than -128.
        this.language = rData[offset++] & 0xff;
        this.format = WizVoiceFormat.fromValue(rData[offset++]);
        this.channels = WizVoiceFormatChannel.fromValue(rData[offset++]);
        // Offsets are language 0, format 1, channels 2, sample rate 3–4, bit rate 5–6 and data
        // frame 7–8. rData must hold at least 9 bytes, or arraycopy throws.
        System.arraycopy(rData, offset, tempByte, 0, tempByte.length);
        offset += tempByte.length;
        this.sampleRate = DataTransferUtils.listToIntLittleEndian(tempByte);
        System.arraycopy(rData, offset, tempByte, 0, tempByte.length);
        offset += tempByte.length;
        // Bit rate is read before data frame, the reverse of their declaration order; swapping
        // these reads would exchange the two values.
        this.bitRate = DataTransferUtils.listToIntLittleEndian(tempByte);
        System.arraycopy(rData, offset, tempByte, 0, tempByte.length);
        // offset is not advanced after this last field because nothing follows it.
        this.dataFrame = DataTransferUtils.listToIntLittleEndian(tempByte);
    }

    public int getBitRate() {
        return bitRate;
    }

    public WizVoiceFormatChannel getChannels() {
        return channels;
    }

    public int getDataFrame() {
        return dataFrame;
    }

    public WizVoiceFormat getFormat() {
        return format;
    }

    public int getLanguage() {
        return language;
    }

    @Override
    public int getLength() {
        return length;
    }

    @Override
    public byte[] getPayLoad() {
        return new byte[0];
    }

    public int getSampleRate() {
        return sampleRate;
    }

    @Override
    public int getVersion() {
        return version;
    }

    public void setBitRate(int bitRate) {
        this.bitRate = bitRate;
    }

    public void setChannels(WizVoiceFormatChannel chan) {
        this.channels = chan;
    }

    public void setDataFrame(int frame) {
        this.dataFrame = frame;
    }

    public void setFormat(WizVoiceFormat format) {
        this.format = format;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    @Override
    public String toString() {
        return "AiVoiceFormatBean{" +
                "language=" + language +
                ", format=" + format +
                ", channels=" + channels +
                ", sampleRate=" + sampleRate +
                ", bitRate=" + bitRate +
                ", dataFrame=" + dataFrame +
                '}';
    }
}
