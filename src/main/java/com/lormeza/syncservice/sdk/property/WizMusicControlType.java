/*
 * Names music control commands with codes 1 to 8 and converts between code and constant through a
 * static table.
 */
package com.lormeza.syncservice.sdk.property;

import java.util.HashMap;
import java.util.Map;

public enum WizMusicControlType {
    /**
     * Numbering starts at 1, so code 0 has no constant.
     */
    WIZ_MUSIC_PLAY(1),
    WIZ_MUSIC_PAUSE(2),
    WIZ_MUSIC_NEXT(3),
    WIZ_MUSIC_PRE(4),
    WIZ_MUSIC_VOL_UP(5),
    WIZ_MUSIC_VOL_DOWN(6),
    WIZ_MUSIC_SET_VOL(7),
    WIZ_MUSIC_CMD_UNKNOWN(8);

    private final int value;

    WizMusicControlType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    private static final Map<Integer, WizMusicControlType> map = new HashMap<>();

    static {
        for (WizMusicControlType type : WizMusicControlType.values()) {
            map.put(type.value, type);
        }
    }

    /**
     * Code 0 and codes above 8 return null rather than WIZ_MUSIC_CMD_UNKNOWN; only the exact code
     * 8 yields that constant.
     */
    public static WizMusicControlType fromValue(int value) {
        return map.get(value);
    }
}
