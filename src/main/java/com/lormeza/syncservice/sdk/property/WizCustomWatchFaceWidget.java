/*
 * Names the widgets a custom watch face can show, none, date, sleep, heart rate and step, with
 * codes 0 to 4, and converts code to constant through a static table.
 */
package com.lormeza.syncservice.sdk.property;

import java.util.HashMap;
import java.util.Map;

public enum WizCustomWatchFaceWidget {
    WIZ_CUSTOM_WATCH_WIDGET_NONE(0),
    WIZ_CUSTOM_WATCH_WIDGET_DATE(1),
    WIZ_CUSTOM_WATCH_WIDGET_SLEEP(2),
    WIZ_CUSTOM_WATCH_WIDGET_HEART_RATE(3),
    WIZ_CUSTOM_WATCH_WIDGET_STEP(4),
    ;

    private final int value;

    WizCustomWatchFaceWidget(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    private static final Map<Integer, WizCustomWatchFaceWidget> map = new HashMap<>();

    static {
        for (WizCustomWatchFaceWidget widget : WizCustomWatchFaceWidget.values()) {
            map.put(widget.value, widget);
        }
    }

    /**
     * Code 0 gives the none widget, while codes outside 0 to 4 give null.
     */
    public static WizCustomWatchFaceWidget fromValue(int value) {
        return map.get(value);
    }
}
