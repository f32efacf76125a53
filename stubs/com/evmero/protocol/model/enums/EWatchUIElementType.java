// Stand-in for com.evmero.protocol.model.enums.EWatchUIElementType of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.enums;

public class EWatchUIElementType {
    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public static int getEWatchUIElementType(int p0) {
        return 0;
    }
}
