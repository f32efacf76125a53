/*
 * Carries one camera control byte: getPayLoad sends the low 8 bits of control, and fromList reads
 * byte 0 back as an unsigned int.
 */
package com.lormeza.syncservice.sdk.beans.media;

import com.lormeza.syncservice.sdk.beans.HeadBean;

public class CameraControlBean extends HeadBean {
    private int version = 0;
    private int length = 1;
    private int control;

    public CameraControlBean() {

    }

    public CameraControlBean(byte[] src) {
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
        bs_payload[0] = (byte) control;
        return bs_payload;
    }

    @Override
    public void fromList(byte[] bs_in) {
        // The mask gives 0 to 255, so a control of -1 is sent as 0xFF and read back as 255.
        control = bs_in[0] & 0xFF;
    }

    public int getControl() {
        return control;
    }

    public void setControl(int control) {
        this.control = control;
    }

    @Override
    public String toString() {
        return "CameraControlBean{" +
                "control=" + control +
                '}';
    }

}
