/*
 * Encodes and decodes the one-byte on/off flag for short replies as a WizSwitchState, reporting
 * version 1 and a one-byte length.
 */
package com.lormeza.syncservice.sdk.beans.notify;

import com.lormeza.syncservice.sdk.beans.HeadBean;
import com.lormeza.syncservice.sdk.property.WizSwitchState;

public class NotifyShortReplySwitchBean extends HeadBean {
    private WizSwitchState replySwitch;
    private int version = 1;
    private int length = 1;

    public NotifyShortReplySwitchBean() {
    }

    public NotifyShortReplySwitchBean(byte[] data) {
        super(data);
    }

    @Override
    public void fromList(byte[] list) {
        // A byte that fromValue does not map to a state decodes as WIZ_OFF.
        WizSwitchState ret = WizSwitchState.fromValue(list[0]);
        if (ret == null) {
            replySwitch = WizSwitchState.WIZ_OFF;
        } else {
            replySwitch = ret;
        }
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
        byte[] payload = new byte[1];
        // When no switch has been set, the payload carries WIZ_ON. A freshly constructed bean
        // therefore sends on, while an unrecognised incoming byte reads as off.
        if (replySwitch == null) {
            payload[0] = (byte) WizSwitchState.WIZ_ON.getValue();
        } else {
            payload[0] = (byte) replySwitch.getValue();
        }
        return payload;
    }

    public WizSwitchState getReplySwitch() {
        return replySwitch;
    }

    public void setReplySwitch(WizSwitchState replySwitch) {
        this.replySwitch = replySwitch;
    }

    @Override
    public String toString() {
        return "NotifyShortReplySwitchBean{" +
                "replySwitch=" + replySwitch +
                '}';
    }
}
