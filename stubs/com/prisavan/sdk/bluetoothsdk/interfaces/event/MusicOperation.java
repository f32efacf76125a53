// Stand-in for com.prisavan.sdk.bluetoothsdk.interfaces.event.MusicOperation of the watch vendor SDK (not available here): the music keys pressed on the watch; a protocol code per constant, in the order the app names them
package com.prisavan.sdk.bluetoothsdk.interfaces.event;

public enum MusicOperation {
    Enter(0),
    Play(1),
    Pause(2),
    Prev(3),
    Next(4),
    SetVolumn(5),
    IncreaseVolumn(6),
    DecreaseVolumn(7),
    Exit(8);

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
