// Stand-in for com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WeekDay of the watch vendor SDK (not available here): the days of the week, Sunday 0 to Saturday 6
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public enum WeekDay {
    Sunday(0),
    Monday(1),
    Tuesday(2),
    Wednesday(3),
    Thursday(4),
    Friday(5),
    Saturday(6);

    private final int value;

    WeekDay(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static WeekDay valueOf(int value) {
        for (WeekDay v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
