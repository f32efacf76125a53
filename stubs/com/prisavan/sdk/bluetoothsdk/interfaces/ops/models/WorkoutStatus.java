// Stand-in for com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutStatus of the watch vendor SDK (not available here): a workout stopped (0) or started (1) on the watch
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public enum WorkoutStatus {
    Stop(0),
    Start(1);

    private final int value;

    WorkoutStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static WorkoutStatus valueOf(int value) {
        for (WorkoutStatus v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
