/*
 * Carries a single status byte: getPayLoad sends the low 8 bits of status, and fromList reads byte
 * 0 back as an unsigned int.
 */
package com.lormeza.syncservice.sdk.beans.media;

import com.lormeza.syncservice.sdk.beans.HeadBean;

public class FindDeviceBean extends HeadBean {


    /**
     * These are named int values for status; setStatus still accepts any int.
     */
    public static final int CMD_START = 0;
    public static final int CMD_END = 1;
    private int length = 1;
    private int version = 0;
    private int status;


    public FindDeviceBean() {

    }


    public FindDeviceBean(byte[] src) {
        super(src);
    }

    @Override
    public int getVersion() {
        return version;
    }

    @Override
    public int getLength() {

        return length;
    }

    @Override
    public byte[] getPayLoad() {
        byte[] bs_payload = new byte[1];
        bs_payload[0] = (byte) status;
        return bs_payload;
    }

    @Override
    public void fromList(byte[] bs_in) {
        // Values above 255 don't survive a round trip: a status of 300 is sent as byte 44 and read
        // back as 44.
        status = (int) (bs_in[0] & 0xFF);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "FindDeviceBean{" +
                "status=" + status +
                '}';
    }

}
