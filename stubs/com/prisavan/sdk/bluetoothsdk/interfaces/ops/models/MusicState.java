// Stand-in for com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.MusicState of the watch vendor SDK (not available here): the phone player state sent to the watch; a protocol code per constant, in the order the app names them
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public enum MusicState {
    None(0),
    Playing(1),
    Pause(2),
    Stop(3);

    private final int value;

    MusicState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static MusicState valueOf(int value) {
        for (MusicState v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
