/*
 * Holds a two-byte screen-on duration body, with status in byte 0 and time in byte 1. fromList
 * decodes it, getPayLoad rebuilds it, and getLength reports the same 2 bytes.
 */
package com.lormeza.syncservice.sdk.beans.settings;

import com.lormeza.syncservice.sdk.beans.HeadBean;

public class SettingScreenOnDurationBean extends HeadBean {
    public static final int CMD_GET_SCEEN_ON_DURATION = 0;
    public static final int CMD_SET_SCEEN_ON_DURATION = 1;
    public static final int NOTIFY_SCEEN_ON_DURATION = 2;
    private int status;
    private int time;

    private int length = 2;
    private int version = 0;

    public SettingScreenOnDurationBean() {
        super();
    }

    public SettingScreenOnDurationBean(byte[] payload) {
        super(payload);
    }

    @Override
    public void fromList(byte[] payload) {

        // status keeps the byte's sign, so 0xFF reads as -1. time is masked to 0..255, so 0xFF
        // reads as 255.
        status = payload[0];
        time = ((int)payload[1]) & 0xFF;

    }

    @Override
    public int getLength() {
        return length;
    }

    @Override
    public byte[] getPayLoad() {
        byte[] data = new byte[length];
        data[0] = (byte)status;
        // The cast keeps only the low 8 bits, so a time of 300 is sent as 44, and a status of -1
        // is sent as 0xFF.
        data[1] = (byte)time;

        return data;
    }

    public int getStatus() {
        return status;
    }

    public int getTime() {
        return time;
    }

    @Override
    public int getVersion() {
        return version;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(int time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "SettingScreenOnDurationBean{" +
                "status=" + status +
                ", time=" + time +
                '}';
    }
}
