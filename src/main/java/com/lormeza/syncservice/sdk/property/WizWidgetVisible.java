/*
 * Converts widget visibility codes, 0 for invisible and 1 for visible, to enum constants via a map
 * built at class load, and back via getValue.
 */
package com.lormeza.syncservice.sdk.property;

import java.util.HashMap;
import java.util.Map;

public enum WizWidgetVisible {
    WIZ_WIDGET_INVISIBLE (0), WIZ_WIDGET_VISIBLE (1);

    private final int value;

    WizWidgetVisible(int value) {
        this.value = value;
    }

    private static final Map<Integer, WizWidgetVisible> map = new HashMap<Integer, WizWidgetVisible>();

    static {
        for (WizWidgetVisible e : WizWidgetVisible.values()) {
            map.put(e.value, e);
        }
    }

    /**
     * Codes other than 0 and 1 return null.
     */
    public static WizWidgetVisible fromValue(int value) {
        return map.get(value);
    }

    public final int getValue() {
        return value;
    }
}
