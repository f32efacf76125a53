/*
 * Carries a three-byte unit-settings message: byte 0 is the operation code, byte 1 the temperature
 * unit and byte 2 the distance unit. fromList masks each byte to 0..255 and maps it through that
 * enum's fromValue. getPayLoad writes the three values back in the same order. Unrecognised input
 * bytes and null fields both resolve to the same defaults: WIZ_OPERATE_QUERY, WIZ_CELSIUS and
 * WIZ_KILOMETER.
 */
package com.lormeza.syncservice.sdk.beans.settings;

import com.lormeza.syncservice.sdk.beans.HeadBean;
import com.lormeza.syncservice.sdk.property.WizCommonOperateEx;
import com.lormeza.syncservice.sdk.property.WizDistanceUnit;
import com.lormeza.syncservice.sdk.property.WizTemperatureUnit;

public class SettingsUnitBean extends HeadBean {

    private WizCommonOperateEx mCmd;
    private WizTemperatureUnit mTemperature;
    private WizDistanceUnit mDistance;

    private int length = 3;
    private int version = 0;

    public SettingsUnitBean() {
        super();
    }

    public SettingsUnitBean(byte[] payload) {
        super(payload);
    }

    @Override
    public void fromList(byte[] payload) {
        // The byte order is fixed: indexes 0, 1 and 2 here must match the order in which
        // getPayLoad writes them.
        int temp = ((int)payload[0]) & 0xFF;

        WizCommonOperateEx t = WizCommonOperateEx.fromValue(temp);

        if(null == t) {
            mCmd = WizCommonOperateEx.WIZ_OPERATE_QUERY;
        }else {
            mCmd = t;
        }

        int temperatureData = ((int)payload[1]) & 0xFF;

        WizTemperatureUnit tu = WizTemperatureUnit.fromValue(temperatureData);

        // A temperature byte that fromValue does not map falls back to WIZ_CELSIUS, so
        // mTemperature is never left null after decoding.
        if(null == tu) {
            mTemperature = WizTemperatureUnit.WIZ_CELSIUS;
        }else {
            mTemperature = tu;
        }

        int distanceData = ((int)payload[2]) & 0xFF;

        WizDistanceUnit du = WizDistanceUnit.fromValue(distanceData);

        if(null == du) {
            mDistance = WizDistanceUnit.WIZ_KILOMETER;
        }else {
            mDistance = du;
        }
    }

    public WizCommonOperateEx getCmd() {
        return mCmd;
    }

    public WizDistanceUnit getDistance() {
        return mDistance;
    }

    @Override
    public int getLength() {
        return length;
    }

    @Override
    public byte[] getPayLoad() {
        // The buffer is sized from length, so the three writes below need length to stay at least
        // 3.
        byte[] data = new byte[length];
        if(null == mCmd) {
            data[0] = (byte)WizCommonOperateEx.WIZ_OPERATE_QUERY.getValue();
        }else {
            data[0] = (byte)mCmd.getValue();
        }

        if(null == mTemperature) {
            data[1] = (byte)WizTemperatureUnit.WIZ_CELSIUS.getValue();
        }else {
            data[1] = (byte)mTemperature.getValue();
        }

        // A null distance is written as WIZ_KILOMETER's value, the same default fromList uses for
        // an unknown byte.
        if(null == mDistance) {
            data[2] = (byte)WizDistanceUnit.WIZ_KILOMETER.getValue();
        }else {
            data[2] = (byte)mDistance.getValue();
        }

        return data;
    }

    public WizTemperatureUnit getTemperature() {
        return mTemperature;
    }

    @Override
    public int getVersion() {
        return version;
    }

    public void setCmd(WizCommonOperateEx cmd) {
        this.mCmd = cmd;
    }

    public void setDistance(WizDistanceUnit distance) {
        this.mDistance = distance;
    }

    public void setTemperature(WizTemperatureUnit temperature) {
        this.mTemperature = temperature;
    }

    @Override
    public String toString() {
        return "SettingsUnitBean{" +
                "mCmd=" + mCmd +
                ", mTemperature=" + mTemperature +
                ", mDistance=" + mDistance +
                '}';
    }
}
