/*
 * Gives each weekday a single-bit integer flag for alarm repeats, plus zero for no repeat, and
 * converts single codes back to constants through a static table.
 */
package com.lormeza.syncservice.sdk.property;

import java.util.HashMap;
import java.util.Map;

// Sunday:0x01  Monday:0x02 Tuesday:0x04 Wednesday:0x08 Thursday:0x10 Friday:0x20 Saturday:0x40

public enum WizAlarmRepeatType {
    WIZ_ALARM_REPEAT_NONE(0),
    WIZ_ALARM_REPEAT_SUNDAY(1),
    WIZ_ALARM_REPEAT_MONDAY(2),
    WIZ_ALARM_REPEAT_TUESDAY(4),
    WIZ_ALARM_REPEAT_WEDNESDAY(8),
    WIZ_ALARM_REPEAT_THURSDAY(16),
    WIZ_ALARM_REPEAT_FRIDAY(32),
    WIZ_ALARM_REPEAT_SATURDAY(64),
    ;

    private final int value;

    WizAlarmRepeatType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    private static final Map<Integer, WizAlarmRepeatType> map = new HashMap<>();

    static {
        for (WizAlarmRepeatType type : WizAlarmRepeatType.values()) {
            map.put(type.value, type);
        }
    }

    /**
     * Only 0 and the exact single-flag codes are keys, so a combined mask such as Monday plus
     * Wednesday, 2 | 8 = 10, matches no constant and returns null.
     */
    public static WizAlarmRepeatType fromValue(int value) {
        return map.get(value);
    }
}
