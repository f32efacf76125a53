/*
 * Converts weather condition codes to enum constants and back. The codes run from 0 to 19 and then
 * jump to 48 through 51, so after CLOUDY_TO_CLEAR a constant's code no longer matches its ordinal.
 * The static block keys a map by code for fromValue, and getValue returns the code.
 */
package com.lormeza.syncservice.sdk.property;

import java.util.HashMap;
import java.util.Map;

public enum WizWeatherType {
    /** 其他 */
    OTHER (0),
    /** 晴天 */
    SUNNY (1),
    /** 多云 */
    CLOUDY (2),
    /** 阴天 */
    OVERCAST (3),
    /** 雨 */
    RAIN (4),
    /** 暴雨 */
    RAINSTORM (5),
    /** 雷阵雨 */
    THUNDERSTORM (6),
    /** 雪 */
    SNOW (7),
    /** 雨夹雪 */
    RAIN_SNOW (8),
    /** 台风 */
    TYPHOON (9),
    /** 沙尘暴 */
    DUST_STORM (10),
    /** 晴（夜间） */
    CLEAR_AT_NIGHT (11),
    /** 多云（夜间） */
    CLOUDY_AT_NIGHT (12),
    /** 热 */
    HOT (13),
    /** 冷 */
    COLD (14),
    /** 微风 */
    BREEZE (15),
    /** 大风 */
    GALE (16),
    /** 雾 */
    MIST (17),
    /** 阵雨 */
    SHOWER (18),
    /** 多云转晴 */
    CLOUDY_TO_CLEAR (19),
    /** 雷 */
    THUNDER (48),
    /** 冰雹 */
    HAIL (49),
    /** 沙 */
    SAND (50),
    /** 龙卷风 */
    TORNADO (51);

    private final int value;

    WizWeatherType(int value) {
        this.value = value;
    }

    private static final Map<Integer, WizWeatherType> map = new HashMap<Integer, WizWeatherType>();

    static {
        for (WizWeatherType e : WizWeatherType.values()) {
            map.put(e.value, e);
        }
    }

    /**
     * Codes 20 to 47 and codes above 51 return null; for example, fromValue(48) is THUNDER, whose
     * ordinal is 20.
     */
    public static WizWeatherType fromValue(int value) {
        return map.get(value);
    }

    public final int getValue() {
        return value;
    }
}
