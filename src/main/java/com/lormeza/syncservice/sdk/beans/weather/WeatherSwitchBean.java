/*
 * Holds an on/off weather setting as a single payload byte, decoded in fromList and encoded in
 * getPayLoad. In both directions a null or unrecognised state falls back to WIZ_ON. The byte-array
 * constructor passes its data to HeadBean.
 */
package com.lormeza.syncservice.sdk.beans.weather;

import com.lormeza.syncservice.sdk.beans.HeadBean;
import com.lormeza.syncservice.sdk.property.WizSwitchState;

public class WeatherSwitchBean extends HeadBean {

    WizSwitchState weatherSwitch;
    int length = 1; //not include in data
    int version = 1; //version

    public WeatherSwitchBean() {

    }

    public WeatherSwitchBean(byte datas[]) {
        super(datas);
    }

    public void fromList(byte datas[]) {
        // Only the first byte is read, and an empty array throws ArrayIndexOutOfBoundsException. A
        // value that fromValue does not map to a state is stored as WIZ_ON.
        WizSwitchState weatherSwitch = WizSwitchState.fromValue(datas[0]);
        if (weatherSwitch == null) {
            this.weatherSwitch = WizSwitchState.WIZ_ON;
        } else {
            this.weatherSwitch = weatherSwitch;
        }
    }

    /**
     * Reports 1 byte, matching the size of the array that getPayLoad builds.
     */
    public int getLength() {
        return length;
    }

    public byte[] getPayLoad() {
        byte[] data = new byte[1];
        // An unset switch is encoded as on, the same default that fromList uses.
        if (weatherSwitch == null) {
            data[0] = (byte) WizSwitchState.WIZ_ON.getValue();
        } else {
            data[0] = (byte) weatherSwitch.getValue();
        }
        return data;
    }

    public int getVersion() {
        return version;
    }

    public WizSwitchState getWeatherSwitch() {
        return weatherSwitch;
    }

    public void setWeatherSwitch(WizSwitchState weatherSwitch) {
        this.weatherSwitch = weatherSwitch;
    }

    @Override
    public String toString() {
        return "WeatherSwitchBean{" +
                "weatherSwitch=" + weatherSwitch +
                ", length=" + length +
                ", version=" + version +
                '}';
    }
}
