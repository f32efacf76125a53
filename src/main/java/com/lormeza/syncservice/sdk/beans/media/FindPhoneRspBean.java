/*
 * Carries one WizCommonResultCode as a single payload byte. An unset result is encoded as
 * WIZ_SUCCESS, and a byte that fromValue maps to null also decodes as WIZ_SUCCESS, so an
 * unrecognized code reads back as success.
 */
package com.lormeza.syncservice.sdk.beans.media;

import com.lormeza.syncservice.sdk.beans.HeadBean;
import com.lormeza.syncservice.sdk.property.WizCommonResultCode;

public class FindPhoneRspBean extends HeadBean {


    private WizCommonResultCode result;

    int length = 1;
    int version = 0;

    public FindPhoneRspBean() {
    }

    public FindPhoneRspBean(byte[] src) {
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

        // getResult can still return null after this call, because the default is written into the
        // byte but not stored.
        if(result != null) {
            bs_ret[0] = (byte)result.getValue();
        } else {
            bs_ret[0] = (byte)WizCommonResultCode.WIZ_SUCCESS.getValue();
        }
        return bs_ret;
    }


    @Override
    public void fromList(byte[] bs_in) {
        // Masking first keeps codes above 127 positive.
        WizCommonResultCode resultCode = WizCommonResultCode.fromValue((int) (bs_in[0] & 0xFF));
        if (resultCode == null) {
            result = WizCommonResultCode.WIZ_SUCCESS;
        } else {
            result = resultCode;
        }
    }

    public WizCommonResultCode getResult() {
        return result;
    }

    public void setResult(WizCommonResultCode result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "FindPhoneRspBean{" +
                "result = " + result +
                "}";
    }
}
