// Stand-in for com.prisavan.sdk.bluetoothsdk.core.model.ScanState of the watch vendor SDK (not available here): whether a scan is running
package com.prisavan.sdk.bluetoothsdk.core.model;

public enum ScanState {
    STATE_IDLE(0),
    STATE_SCANNING(1);

    private final int value;

    ScanState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ScanState valueOf(int value) {
        for (ScanState v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
