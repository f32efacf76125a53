// Stand-in for com.prisavan.sdk.bluetoothsdk.interfaces.ota.OtaDataType of the watch vendor SDK (not available here): the kind of file an update sends; a protocol code per constant, in the order the app names them
package com.prisavan.sdk.bluetoothsdk.interfaces.ota;

public enum OtaDataType {
    Firmware(0),
    Picture(1),
    Font(2),
    Watchface(3);

    private final int value;

    OtaDataType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static OtaDataType valueOf(int value) {
        for (OtaDataType v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
