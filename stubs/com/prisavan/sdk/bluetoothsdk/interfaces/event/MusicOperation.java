// Stand-in for com.prisavan.sdk.bluetoothsdk.interfaces.event.MusicOperation of the watch vendor SDK (not available here): the music keys pressed on the watch; a protocol code per constant, in the order the app names them
package com.prisavan.sdk.bluetoothsdk.interfaces.event;

public enum MusicOperation {
    Enter(0),
    Play(1),
    Pause(2),
    Next(3),
    Previous(4),
    VolumeUp(5),
    VolumeDown(6),
    Exit(7);

    private final int value;

    MusicOperation(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static MusicOperation valueOf(int value) {
        for (MusicOperation v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
