// Stand-in for com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.TimeFormat of the watch vendor SDK (not available here): 24-hour (0) or 12-hour (1) clock
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public enum TimeFormat {
    TIME_FORMAT_24(0),
    TIME_FORMAT_12(1);

    private final int value;

    TimeFormat(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static TimeFormat valueOf(int value) {
        for (TimeFormat v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
