/*
 * Converts sport goal type codes 0 to 4 to enum constants and back, using a map that the static
 * block fills with every constant keyed by its code.
 */
package com.lormeza.syncservice.sdk.property;

import java.util.HashMap;
import java.util.Map;

public enum WizSportGoalType {
    /** 无目标 */
    WIZ_SPORT_GOAL_NONE (0),
    /** 时间 */
    WIZ_SPORT_GOAL_DURATION (1),
    /** 距离 */
    WIZ_SPORT_GOAL_DISTANCE (2),
    /** 卡路里 */
    WIZ_SPORT_GOAL_CALORIES (3),
    /** 次数 */
    WIZ_SPORT_GOAL_COUNT (4);

    private final int value;

    WizSportGoalType(int value) {
        this.value = value;
    }

    private static final Map<Integer, WizSportGoalType> map = new HashMap<Integer, WizSportGoalType>();

    static {
        for (WizSportGoalType e : WizSportGoalType.values()) {
            map.put(e.value, e);
        }
    }

    /**
     * Returns null for any code without a constant, such as 5.
     */
    public static WizSportGoalType fromValue(int value) {
        return map.get(value);
    }

    public final int getValue() {
        return value;
    }
}
