/*
 * Carries the power-save switch as a one-byte body: fromList decodes byte 0 into a WizSwitchState,
 * and getPayLoad writes it back as one byte. WIZ_OFF stands in when the byte is not recognised or
 * the field is null. getLength reports 1 to match that body, and getVersion reports 0.
 */
package com.lormeza.syncservice.sdk.beans.settings;

import com.lormeza.syncservice.sdk.beans.HeadBean;
import com.lormeza.syncservice.sdk.property.WizSwitchState;

public class SettingPowerSaveModeBean extends HeadBean {

    private WizSwitchState mode;

    private int length = 1;
    private int version = 0;

    public SettingPowerSaveModeBean() {
        super();
    }

    public SettingPowerSaveModeBean(byte[] payload) {
        super(payload);
    }

    @Override
    public void fromList(byte[] payload) {

        // Only byte 0 is read. A byte that fromValue does not recognise falls back to WIZ_OFF
        // instead of leaving mode null.
        WizSwitchState t = WizSwitchState.fromValue(payload[0]);
        if(null == t) {
            mode = WizSwitchState.WIZ_OFF;
        }else {
            mode = t;
        }
    }

    @Override
    public int getLength() {
        return length;
    }

    public WizSwitchState getMode() {
        return mode;
    }

    @Override
    public byte[] getPayLoad() {
        byte[] data = new byte[1];
        if(null == mode) {
            data[0] = (byte)WizSwitchState.WIZ_OFF.getValue();
        }else {
            data[0] = (byte)mode.getValue();
        }

        return data;
    }

    @Override
    public int getVersion() {
        return version;
    }

    public void setMode(WizSwitchState mode) {
        this.mode = mode;
    }

    @Override
    public String toString() {
        return "SettingPowerSaveModeBean{" +
                "mode=" + mode +
                '}';
    }
}
