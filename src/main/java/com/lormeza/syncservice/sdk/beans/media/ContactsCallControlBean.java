/*
 * Carries a single call-control code byte from WizCallControlType. Both directions fall back to
 * WIZ_CALL_CONTROL_REJECT: when encoding with no type set, and when decoding a byte that fromValue
 * maps to null.
 */
package com.lormeza.syncservice.sdk.beans.media;

import com.lormeza.syncservice.sdk.beans.HeadBean;
import com.lormeza.syncservice.sdk.property.WizCallControlType;

public class ContactsCallControlBean extends HeadBean {
    int length = 1;
    int version = 1;
    WizCallControlType mType;

    public ContactsCallControlBean() {
    }

    public ContactsCallControlBean(byte[] src) {
        super(src);
    }

    public int getLength() {
        return length;
    }

    public byte[] getPayLoad() {
        byte[] bs_ret = new byte[getLength()];

        // With no type set, the payload still holds a valid code, the REJECT value, but mType
        // itself stays null.
        if(mType != null) {
            bs_ret[0] = (byte)mType.getValue();
        } else {
            bs_ret[0] = (byte)WizCallControlType.WIZ_CALL_CONTROL_REJECT.getValue();
        }
        return bs_ret;
    }

    @Override
    public void fromList(byte[] bs_in) {
        // The mask turns the signed byte into 0 to 255 before the lookup.
        WizCallControlType type = WizCallControlType.fromValue((int) (bs_in[0] & 0xFF));
        if (type == null) {
            mType = WizCallControlType.WIZ_CALL_CONTROL_REJECT;
        } else {
            mType = type;
        }

    }

    public WizCallControlType getType() {
        return mType;
    }

    @Override
    public String toString() {
        return "ContactsCallControlBean{" +
                "mType=" + mType +
                '}';
    }
}
