/*
 * Names where the time sits on a custom watch face, top 0 or bottom 1, plus 2 for the TIME_NONE
 * choice, and converts code to constant through a static table.
 */
package com.lormeza.syncservice.sdk.property;

import java.util.HashMap;
import java.util.Map;

public enum WizCustomWatchFaceTimePosition {
    WIZ_CUSTOM_WATCH_FACE_TIME_POS_TOP(0),
    WIZ_CUSTOM_WATCH_FACE_TIME_POS_BOTTOM(1),
    WIZ_CUSTOM_WATCH_FACE_TIME_NONE(2),
    ;

    private final int value;

    WizCustomWatchFaceTimePosition(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    private static final Map<Integer, WizCustomWatchFaceTimePosition> map = new HashMap<>();

    static {
        for (WizCustomWatchFaceTimePosition position : WizCustomWatchFaceTimePosition.values()) {
            map.put(position.value, position);
        }
    }

    /**
     * Codes outside 0 to 2 return null, which is distinct from code 2, the TIME_NONE constant.
     */
    public static WizCustomWatchFaceTimePosition fromValue(int value) {
        return map.get(value);
    }
}
