/*
 * Decodes the device's reply to a custom watch-face config request: an error code, the command it
 * answers and, when present, the 16-byte config block. The bean only receives data, so getPayLoad
 * returns no bytes.
 */
package com.lormeza.syncservice.sdk.beans.watchface;

import com.lormeza.syncservice.sdk.beans.HeadBean;

/**
 * Custom Watch Face Config Reply Bean
 */
public class CustomWatchFaceConfigReplyBean extends HeadBean {
    private int cmd;
    private CustomWatchFaceConfig config;
    private int err_code;
    private int version = 1;
    /**
     * Reported length, which the decoder does not use.
     */
    private int length = CustomWatchFaceConfig.MAX_SIZE + 1;

    public CustomWatchFaceConfigReplyBean() {
    }

    public CustomWatchFaceConfigReplyBean(byte[] data) {
        super(data);
    }

    @Override
    public void fromList(byte[] data) {
        // Both header bytes are masked, so they read as 0 to 255. Data needs at least 2 bytes.
        this.err_code = data[0] & 0xFF;
        this.cmd = data[1] & 0xFF;
        // error code and command byte precede the config block
        if (data.length >= CustomWatchFaceConfig.MAX_SIZE + 2) {
            // The block is decoded only when the reply has 18 or more bytes. A shorter reply
            // leaves config as it was, which is null on a fresh instance.
            byte[] configBytes = new byte[CustomWatchFaceConfig.MAX_SIZE];
            System.arraycopy(data, 2, configBytes, 0, CustomWatchFaceConfig.MAX_SIZE);
            this.config = new CustomWatchFaceConfig(configBytes);
        }
    }

    public int getCmd() {
        return this.cmd;
    }

    public CustomWatchFaceConfig getConfig() {
        return this.config;
    }

    public int getErr_code() {
        return this.err_code;
    }

    @Override
    public int getLength() {
        return this.length;
    }

    @Override
    public byte[] getPayLoad() {
        // Empty body, because this bean is only read from.
        return new byte[0];
    }

    @Override
    public int getVersion() {
        return this.version;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public void setConfig(CustomWatchFaceConfig config) {
        this.config = config;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }
}
