// Stand-in for com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState of the watch vendor SDK (not available here): how far a response frame has been parsed
package com.prisavan.sdk.bluetoothsdk.interfaces.task;

public enum DataParseState {
    UNDONE(0),
    DONE(1),
    ERROR(2);

    private final int value;

    DataParseState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static DataParseState valueOf(int value) {
        for (DataParseState v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
