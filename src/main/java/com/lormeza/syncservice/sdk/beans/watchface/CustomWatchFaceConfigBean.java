/*
 * Wraps a get or set request for the custom watch-face setup: a command byte followed by the
 * 16-byte block from CustomWatchFaceConfig. getPayLoad leaves the block's encoding to the held
 * config. fromList rebuilds a new config from the bytes after the command.
 */
package com.lormeza.syncservice.sdk.beans.watchface;

import com.lormeza.syncservice.sdk.WizManager;
import com.lormeza.syncservice.sdk.beans.HeadBean;

/**
 * Custom Watch Face Configure Bean
 */
public class CustomWatchFaceConfigBean extends HeadBean {
    /**
     * Values for the command byte. They are public and not final.
     */
    public static int CMD_GET = 0;
    public static int CMD_SET = 1;
    public static final String TAG = "CustomWatchFaceBean";
    private int cmd;
    private CustomWatchFaceConfig config;
    private int version = 1;
    /**
     * One command byte plus one config block, computed when the instance is created.
     */
    private int length = CustomWatchFaceConfig.MAX_SIZE + 1;

    public CustomWatchFaceConfigBean() {
    }

    public CustomWatchFaceConfigBean(byte[] data) {
        super(data);
    }

    @Override
    public void fromList(byte[] data) {
        // Unmasked, so a command byte at or above 0x80 reads negative. Data needs at least
        // MAX_SIZE + 1 bytes.
        this.cmd = data[0];
        byte[] configBytes = new byte[CustomWatchFaceConfig.MAX_SIZE];
        System.arraycopy(data, 1, configBytes, 0, CustomWatchFaceConfig.MAX_SIZE);
        this.config = new CustomWatchFaceConfig(configBytes);
    }

    public int getCmd() {
        return this.cmd;
    }

    public CustomWatchFaceConfig getConfig() {
        return this.config;
    }

    @Override
    public int getLength() {
        return this.length;
    }

    @Override
    public byte[] getPayLoad() {
        byte[] payload = new byte[this.length];
        payload[0] = (byte) this.cmd;
        // Without a config the block bytes stay zero, so the request carries only the command.
        if (this.config != null) {
            WizManager.printLog(TAG, "config=" + this.config.toString());
            byte[] configPayLoad = this.config.getPayLoad();
            System.arraycopy(configPayLoad, 0, payload, 1, configPayLoad.length);
        }
        return payload;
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
}
