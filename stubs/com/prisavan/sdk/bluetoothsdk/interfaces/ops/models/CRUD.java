// Stand-in for com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.CRUD of the watch vendor SDK (not available here): the operation an alarm command carries; a protocol code per constant, in the order the app names them
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public enum CRUD {
    Create(0),
    Read(1),
    Update(2),
    Delete(3);

    private final int value;

    CRUD(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static CRUD valueOf(int value) {
        for (CRUD v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
