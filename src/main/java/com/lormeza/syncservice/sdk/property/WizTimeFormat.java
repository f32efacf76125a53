/*
 * Maps clock format codes to enum constants, 0 for the 12-hour format and 1 for the 24-hour
 * format, looked up in a map filled at class load.
 */
package com.lormeza.syncservice.sdk.property;

import java.util.HashMap;
import java.util.Map;

public enum WizTimeFormat {
    WIZ_TIME_FORMAT_12(0), WIZ_TIME_FORMAT_24(1);

    private final int value;

    WizTimeFormat(int value) {
        this.value = value;
    }

    private static final Map<Integer, WizTimeFormat> map = new HashMap<Integer, WizTimeFormat>();

    static {
        for (WizTimeFormat e : WizTimeFormat.values()) {
            map.put(e.value, e);
        }
    }

    /**
     * Other codes give null.
     */
    public static WizTimeFormat fromValue(int value) {
        return map.get(value);
    }

    public final int getValue() {
        return value;
    }
}
