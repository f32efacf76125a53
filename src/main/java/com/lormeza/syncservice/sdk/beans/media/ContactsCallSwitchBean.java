/*
 * Encodes a two-byte switch message: byte 0 is a WizCommonOperate code and byte 1 a WizSwitchState
 * code. getPayLoad substitutes WIZ_OPERATE_QUERY and WIZ_ON for unset fields. fromList applies the
 * same two defaults when fromValue yields null for a byte, so both fields are non-null after any
 * decode.
 */
package com.lormeza.syncservice.sdk.beans.media;

import com.lormeza.syncservice.sdk.beans.HeadBean;
import com.lormeza.syncservice.sdk.property.WizCommonOperate;
import com.lormeza.syncservice.sdk.property.WizSwitchState;

public class ContactsCallSwitchBean extends HeadBean {
    /**
     * These are plain int codes; the payload itself is built only from the mCmd and mSwitch enum
     * fields.
     */
    public static final int CMD_QUERY_SWITCH_STATE = 0;
    public static final int CMD_SET_SWITCH_STATE = 1;

    public static final int SWITCH_STATE_OFF = 0x00;
    public static final int SWITCH_STATE_ON = 0x01;

    int length = 2;
    int version = 1;

    WizCommonOperate mCmd;
    WizSwitchState mSwitch;

    public ContactsCallSwitchBean() {
    }

    public ContactsCallSwitchBean(byte[] src) {
        super(src);
    }

    public int getVersion() {
        return version;
    }

    public int getLength() {
        return length;
    }

    public byte[] getPayLoad() {
        // The byte order is fixed, operation first and switch state second, matching the indexes
        // fromList reads.
        byte[] bs_ret = new byte[getLength()];

        if(mCmd != null) {
            bs_ret[0] = (byte)mCmd.getValue();
        } else {
            bs_ret[0] = (byte)WizCommonOperate.WIZ_OPERATE_QUERY.getValue();
        }

        if(mSwitch != null) {
            bs_ret[1] = (byte)mSwitch.getValue();
        } else {
            bs_ret[1] = (byte)WizSwitchState.WIZ_ON.getValue();
        }

        return bs_ret;
    }

    @Override
    public void fromList(byte[] bs_in) {
        // Each byte is masked to 0 to 255 before the lookup, and an unmatched value falls back to
        // the same default that getPayLoad uses.
        WizCommonOperate cmd = WizCommonOperate.fromValue((int) (bs_in[0] & 0xFF));
        if (cmd == null) {
            mCmd = WizCommonOperate.WIZ_OPERATE_QUERY;
        } else {
            mCmd = cmd;
        }

        WizSwitchState swi = WizSwitchState.fromValue((int) (bs_in[1] & 0xFF));
        if (swi == null) {
            mSwitch = WizSwitchState.WIZ_ON;
        } else {
            mSwitch = swi;
        }

    }

    public WizCommonOperate getCmd() {
        return mCmd;
    }

    public void setCmd(WizCommonOperate mCmd) {
        this.mCmd = mCmd;
    }

    public WizSwitchState getSwitch() {
        return mSwitch;
    }

    public void setSwitch(WizSwitchState mSwitch) {
        this.mSwitch = mSwitch;
    }

    @Override
    public String toString() {
        return "ContactsCallSwitchBean{" +
                "mCmd=" + mCmd +
                ", mSwitch=" + mSwitch +
                '}';
    }
}
