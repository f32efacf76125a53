// Stand-in for com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.GoalType of the watch vendor SDK (not available here): the goal kinds a watch keeps; a protocol code per constant, in the order the app names them
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public enum GoalType {
    Step(0),
    Calorie(1),
    Duration(2);

    private final int value;

    GoalType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static GoalType valueOf(int value) {
        for (GoalType v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
