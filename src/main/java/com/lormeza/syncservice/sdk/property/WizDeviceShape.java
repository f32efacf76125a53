/*
 * Pairs round and square device shapes with codes 0 and 1, and converts both ways through getValue
 * and a static lookup table.
 */
package com.lormeza.syncservice.sdk.property;

import java.util.HashMap;
import java.util.Map;

public enum WizDeviceShape {
    WIZ_SHAPE_ROUND(0),
    WIZ_SHAPE_SQUARE(1);

    private final int value;

    WizDeviceShape(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    private static final Map<Integer, WizDeviceShape> map = new HashMap<>();

    static {
        for (WizDeviceShape shape : WizDeviceShape.values()) {
            map.put(shape.value, shape);
        }
    }

    /**
     * Any code other than 0 or 1 returns null.
     */
    public static WizDeviceShape fromValue(int value) {
        return map.get(value);
    }
}
