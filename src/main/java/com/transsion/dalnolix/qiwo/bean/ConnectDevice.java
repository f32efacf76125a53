/*
 * Immutable snapshot of a connected device, pairing the bluetooth SDK's Device object with its id,
 * type, name, firmware version and a long time value, all fixed at construction.
 */
package com.transsion.dalnolix.qiwo.bean;

import com.prisavan.sdk.bluetoothsdk.core.model.Device;

public class ConnectDevice {
    public final Device device;
    public final String deviceId;
    public final String deviceType;
    public final String deviceName;
    public final String firmwareVersion;
    public final long timeLong;


    public ConnectDevice(Device device, String deviceId, String deviceType, String deviceName, String firmwareVersion, long timeLong) {
        this.device = device;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.deviceName = deviceName;
        this.firmwareVersion = firmwareVersion;
        this.timeLong = timeLong;
    }

    /**
     * The Device prints through its own toString, and timeLong, though numeric, is quoted like the
     * text fields.
     */
    @Override
    public String toString() {
        return "ConnectDevice{" + "device=" + device + ", deviceId='" + deviceId + '\'' + ", deviceType='" + deviceType + '\'' + ", deviceName='" + deviceName + '\'' + ", firmwareVersion='" + firmwareVersion + '\'' +
                ", timeLong='" + timeLong + '\'' +
                '}';
    }
}
