// Stand-in for com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.RepeatPeriodUnit of the watch vendor SDK (not available here): the unit an alarm repeats by; a protocol code per constant, in the order the app names them
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public enum RepeatPeriodUnit {
    None(0),
    Day(1),
    Week(2),
    Month(3),
    Year(4);

    private final int value;

    RepeatPeriodUnit(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static RepeatPeriodUnit valueOf(int value) {
        for (RepeatPeriodUnit v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return None;
    }
}
