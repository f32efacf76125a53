/*
 * Converts swim stroke codes 0 to 5 to enum constants and back; the static block puts every
 * constant into a map keyed by its code, which fromValue reads.
 */
package com.lormeza.syncservice.sdk.property;

import java.util.HashMap;
import java.util.Map;

public enum WizSwimStroke {
    /** 未知 */
    WIZ_SWIM_STROKE_UNKNOWN(0),
    /** 自由泳 */
    WIZ_SWIM_STROKE_FREE_STYLE(1),
    /** 蛙泳 */
    WIZ_SWIM_STROKE_BREAST(2),
    /** 仰泳 */
    WIZ_SWIM_STROKE_BACK(3),
    /** 蝶泳 */
    WIZ_SWIM_STROKE_BUTTERFLY(4),
    /** 混合泳 */
    WIZ_SWIM_STROKE_MEDLEY(5);

    private final int value;

    WizSwimStroke(int value) {
        this.value = value;
    }

    private static final Map<Integer, WizSwimStroke> map = new HashMap<Integer, WizSwimStroke>();

    static {
        for (WizSwimStroke e : WizSwimStroke.values()) {
            map.put(e.value, e);
        }
    }

    /**
     * Returns null for unlisted codes such as 6, which differs from the UNKNOWN constant returned
     * for 0.
     */
    public static WizSwimStroke fromValue(int value) {
        return map.get(value);
    }

    public final int getValue() {
        return value;
    }
}
