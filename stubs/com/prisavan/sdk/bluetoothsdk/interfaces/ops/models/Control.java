// Stand-in for com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Control of the watch vendor SDK (not available here): the one-byte control commands; a protocol code per constant, in the order the app names them
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public enum Control {
    FindDevice(0),
    PhoneFound(1),
    EnterCameraControl(2),
    ExitCameraControl(3),
    DisconnectBt(4);

    private final int value;

    Control(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static Control valueOf(int value) {
        for (Control v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
