// Stand-in for com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ReminderType of the watch vendor SDK (not available here): the kind of alarm; a protocol code per constant, in the order the app names them
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public enum ReminderType {
    Normal(0),
    WakeUp(1);

    private final int value;

    ReminderType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ReminderType valueOf(int value) {
        for (ReminderType v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
