/*
 * Maps widget type codes 0 to 5 to enum constants through a code-keyed map filled when the class
 * loads, and back to codes through getValue.
 */
package com.lormeza.syncservice.sdk.property;

import java.util.HashMap;
import java.util.Map;

public enum WizWidgetType {
    WIZ_WIDGET_TYPE_INVALID(0),
    WIZ_WIDGET_TYPE_DATA(1),
    WIZ_WIDGET_TYPE_SPORTS(2),
    WIZ_WIDGET_TYPE_WEATHER(3),
    WIZ_WIDGET_TYPE_MUSIC(4),
    WIZ_WIDGET_TYPE_HEART(5);

    private final int value;

    WizWidgetType(int value) {
        this.value = value;
    }

    private static final Map<Integer, WizWidgetType> map = new HashMap<Integer, WizWidgetType>();

    static {
        for (WizWidgetType e : WizWidgetType.values()) {
            map.put(e.value, e);
        }
    }

    /**
     * Returns null for unlisted codes, while 0 gives the INVALID constant rather than null.
     */
    public static WizWidgetType fromValue(int value) {
        return map.get(value);
    }

    public final int getValue() {
        return value;
    }
}
