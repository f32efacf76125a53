// Stand-in for com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Unit of the watch vendor SDK (not available here): metric (0) or imperial (1) units
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public enum Unit {
    Metric(0),
    Imperial(1);

    private final int value;

    Unit(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static Unit valueOf(int value) {
        for (Unit v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
