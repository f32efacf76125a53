/*
 * Names the custom watch face background kinds, none, color, PIC and GIF, with codes 0 to 3, and
 * converts code to constant through a static table.
 */
package com.lormeza.syncservice.sdk.property;

import java.util.HashMap;
import java.util.Map;

public enum WizCustomWatchFaceBgType {
    WIZ_CUSTOM_WATCH_FACE_BG_TYPE_NONE(0),
    WIZ_CUSTOM_WATCH_FACE_BG_TYPE_COLOR(1),
    WIZ_CUSTOM_WATCH_FACE_BG_TYPE_PIC(2),
    WIZ_CUSTOM_WATCH_FACE_BG_TYPE_GIF(3),
    ;

    private final int value;

    WizCustomWatchFaceBgType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    private static final Map<Integer, WizCustomWatchFaceBgType> map = new HashMap<>();

    static {
        for (WizCustomWatchFaceBgType type : WizCustomWatchFaceBgType.values()) {
            map.put(type.value, type);
        }
    }

    /**
     * Code 0 maps to the none constant, while codes outside 0 to 3 have no key and return null.
     */
    public static WizCustomWatchFaceBgType fromValue(int value) {
        return map.get(value);
    }
}
