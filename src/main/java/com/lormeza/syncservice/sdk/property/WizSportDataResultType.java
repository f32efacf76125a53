/*
 * Maps result codes for fetching sport data to enum constants via a code-keyed map built at class
 * load, and getValue gives the code back.
 */
package com.lormeza.syncservice.sdk.property;

import java.util.HashMap;
import java.util.Map;

public enum WizSportDataResultType {
    /** 无运动数据*/
    WIZ_NO_SPORT_DATA (0),
    /** 获取运动数据失败 */
    WIZ_GOT_SPORT_DATA_FAILED (1),
    /** 获取运动数据成功 */
    WIZ_GOT_PROPER_SPORT_DATA (100);

    private final int value;

    WizSportDataResultType(int value) {
        this.value = value;
    }

    private static final Map<Integer, WizSportDataResultType> map = new HashMap<Integer, WizSportDataResultType>();

    static {
        for (WizSportDataResultType e : WizSportDataResultType.values()) {
            map.put(e.value, e);
        }
    }

    /**
     * The codes are 0, 1 and 100 and are not contiguous, so for example 2 or 99 returns null.
     */
    public static WizSportDataResultType fromValue(int value) {
        return map.get(value);
    }

    public final int getValue() {
        return value;
    }
}
