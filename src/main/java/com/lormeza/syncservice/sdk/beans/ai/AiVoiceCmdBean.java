/*
 * Carries one voice command as a single byte. fromList decodes data[0] into a WizVoiceCmdType, and
 * getPayLoad writes the stored value back. A command can therefore be read from received data, or
 * set with setCmdStatus and sent.
 */
package com.lormeza.syncservice.sdk.beans.ai;

import com.lormeza.syncservice.sdk.beans.HeadBean;
import com.lormeza.syncservice.sdk.property.WizVoiceCmdType;

public class AiVoiceCmdBean extends HeadBean {
    int version = 0;
    int length = 1;
    WizVoiceCmdType cmdStatus;

    public AiVoiceCmdBean() {
    }

    public AiVoiceCmdBean(byte[] data) {
        super(data);
    }

    @Override
    public void fromList(byte[] data) {
        // Bytes after the first are ignored; an empty array throws.
        this.cmdStatus = WizVoiceCmdType.fromValue(data[0]);
    }

    public WizVoiceCmdType getCmdStatus() {
        return cmdStatus;
    }

    @Override
    public int getLength() {
        return length;
    }

    @Override
    public byte[] getPayLoad() {
        byte[] payload = new byte[1];
        // cmdStatus must be non-null here, set by setCmdStatus or fromList.
        payload[0] = (byte) cmdStatus.getValue();
        return payload;
    }

    @Override
    public int getVersion() {
        return version;
    }

    public void setCmdStatus(WizVoiceCmdType cmd) {
        this.cmdStatus = cmd;
    }
}
