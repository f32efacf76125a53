/*
 * Carries a single status byte for AI support. fromList decodes the first received byte into a
 * WizSupportStatus, and getPayLoad encodes the stored status back into a one-byte array, matching
 * the fixed length of 1.
 */
package com.lormeza.syncservice.sdk.beans.ai;

import com.lormeza.syncservice.sdk.beans.HeadBean;
import com.lormeza.syncservice.sdk.property.WizSupportStatus;

public class AiSupportBean extends HeadBean {
    int version = 0;
    int length = 1;
    WizSupportStatus supportAi;

    public AiSupportBean() {
    }

    public AiSupportBean(byte[] data) {
        super(data);
    }

    public void enableSupport(WizSupportStatus support) {
        this.supportAi = support;
    }

    @Override
    public void fromList(byte[] data) {
        // Only data[0] is read and any further bytes are ignored; an empty array throws
        // ArrayIndexOutOfBoundsException.
        this.supportAi = WizSupportStatus.fromValue(data[0]);
    }

    @Override
    public int getLength() {
        return length;
    }

    @Override
    public byte[] getPayLoad() {
        byte[] ret = new byte[1];
        // supportAi must already be set through enableSupport or fromList, since getValue is
        // called on it directly.
        ret[0] = (byte) supportAi.getValue();
        return ret;
    }

    @Override
    public int getVersion() {
        return version;
    }

    @Override
    public String toString() {
        return "SupportAiBean{" +
                "isSupportAi=" + supportAi +
                '}';
    }
}
