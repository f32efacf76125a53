// Stand-in for com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutState of the watch vendor SDK (not available here): the state of a live workout; a protocol code per constant, in the order the app names them
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public enum WorkoutState {
    NONE(0),
    START(1),
    PAUSE(2),
    RESUME(3),
    STOP(4);

    private final int value;

    WorkoutState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static WorkoutState valueOf(int value) {
        for (WorkoutState v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return NONE;
    }
}
