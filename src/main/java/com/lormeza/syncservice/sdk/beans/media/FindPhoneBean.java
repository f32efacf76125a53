/*
 * Carries one WizCommonStage code as a single payload byte. WIZ_START stands in when encoding with
 * no status set, and also when decoding a byte that fromValue maps to null. As a result,
 * getPayLoad never fails on a null status, and fromList always leaves a non-null one.
 */
package com.lormeza.syncservice.sdk.beans.media;

import com.lormeza.syncservice.sdk.beans.HeadBean;
import com.lormeza.syncservice.sdk.property.WizCommonStage;

public class FindPhoneBean extends HeadBean {


    private WizCommonStage status;

    int length = 1;
    int version = 0;

    public FindPhoneBean() {
    }

    public FindPhoneBean(byte[] src) {
        super(src);
    }

    public int getVersion() {
        return version;
    }

    public int getLength() {
        return length;
    }

    public byte[] getPayLoad() {
        byte[] bs_ret = new byte[1];
        // The default only affects the encoded byte; status itself stays null.
        if (status != null) {
            bs_ret[0] = (byte)status.getValue();
        } else {
            bs_ret[0] = (byte)WizCommonStage.WIZ_START.getValue();
        }

        return bs_ret;
    }


    @Override
    public void fromList(byte[] bs_in) {
        // The mask keeps byte values 128 to 255 positive before the lookup.
        WizCommonStage stage = WizCommonStage.fromValue((int) (bs_in[0] & 0xFF));
        if (stage == null) {
            status = WizCommonStage.WIZ_START;
        } else {
            status = stage;
        }
    }

    public WizCommonStage getStatus() {
        return status;
    }

    public void setStatus(WizCommonStage status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "FindPhoneBean{" +
                "status=" + status +
                '}';
    }
}
