// Stand-in for com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType of the watch vendor SDK (not available here): the workout kinds; a protocol code per constant, in the order the app names them
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public enum WorkoutType {
    Unknown(0),
    Walking(1),
    Running(2),
    Cycling(3),
    Climbing(4),
    Swimming(5),
    Fitness(6),
    Yoga(7),
    Basketball(8),
    Football(9),
    Badminton(10),
    TableTennis(11),
    Tennis(12),
    Rope(13),
    Indoor(14);

    private final int value;

    WorkoutType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static WorkoutType valueOf(int value) {
        for (WorkoutType v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return Unknown;
    }
}
