// Stand-in for com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SleepPointState of the watch vendor SDK (not available here): the state a sleep point records; a protocol code per constant, in the order the app names them
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public enum SleepPointState {
    Awake(0),
    Light(1),
    Deep(2),
    REM(3),
    Enter(4),
    Exit(5);

    private final int value;

    SleepPointState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static SleepPointState valueOf(int value) {
        for (SleepPointState v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
