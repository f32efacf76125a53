// Stand-in for com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SpO2MonitorStatus of the watch vendor SDK (not available here): blood-oxygen monitoring off (0) or on (1)
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public enum SpO2MonitorStatus {
    Off(0),
    On(1);

    private final int value;

    SpO2MonitorStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static SpO2MonitorStatus valueOf(int value) {
        for (SpO2MonitorStatus v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
