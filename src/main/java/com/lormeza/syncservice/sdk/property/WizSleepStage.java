/*
 * Translates sleep-stage codes 0 to 4 into enum constants through a map built when the class
 * loads, and back into codes through getValue.
 */
package com.lormeza.syncservice.sdk.property;

import java.util.HashMap;
import java.util.Map;

public enum WizSleepStage {
    UNKNOWN (0),
    WAKE (1),
    DOZE (2),
    DEEP_SLEEP (3),
    REM (4);

    private final int value;

    WizSleepStage(int value) {
        this.value = value;
    }

    private static final Map<Integer, WizSleepStage> map = new HashMap<Integer, WizSleepStage>();

    static {
        for (WizSleepStage e : WizSleepStage.values()) {
            map.put(e.value, e);
        }
    }

    /**
     * Unlisted codes such as 5 give null.
     */
    public static WizSleepStage fromValue(int value) {
        return map.get(value);
    }

    public final int getValue() {
        return value;
    }
}
