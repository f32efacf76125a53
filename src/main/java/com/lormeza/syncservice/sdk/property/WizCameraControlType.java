/*
 * Names camera control actions with codes 0 to 4, where 0 is the invalid action, and converts code
 * to constant with a static table filled at class initialization.
 */
package com.lormeza.syncservice.sdk.property;

import java.util.HashMap;
import java.util.Map;

public enum WizCameraControlType {
    WIZ_CAMERA_CONTROL_INVALID(0),
    WIZ_CAMERA_CONTROL_OPEN(1),
    WIZ_CAMERA_CONTROL_EXIT(2),
    WIZ_CAMERA_CONTROL_CAPTURE(3),
    WIZ_CAMERA_CONTROL_EXCHANGE(4),
    ;

    private final int value;

    WizCameraControlType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    private static final Map<Integer, WizCameraControlType> map = new HashMap<>();

    static {
        for (WizCameraControlType item : WizCameraControlType.values()) {
            map.put(item.value, item);
        }
    }

    /**
     * fromValue(3) gives the capture constant, while fromValue(5) has no key and gives null rather
     * than the invalid constant.
     */
    public static WizCameraControlType fromValue(int value) {
        return map.get(value);
    }
}
