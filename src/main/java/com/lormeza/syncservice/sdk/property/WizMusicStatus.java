/*
 * Converts between the integer music-status codes 0 to 3 and enum constants: the static block puts
 * every constant into a map keyed by its code, fromValue reads that map, and getValue returns the
 * code.
 */
package com.lormeza.syncservice.sdk.property;

import java.util.HashMap;
import java.util.Map;

public enum WizMusicStatus {
    /** 无效状态 */
    WIZ_MUSIC_STATUS_INVALID(0),
    /** 播放状态 */
    WIZ_MUSIC_STATUS_PLAYING(1),
    /** 暂停状态 */
    WIZ_MUSIC_STATUS_PAUSED(2),
    /** 停止状态 */
    WIZ_MUSIC_STATUS_STOPPED(3);

    private final int value;

    WizMusicStatus(int value) {
        this.value = value;
    }

    private static final Map<Integer, WizMusicStatus> map = new HashMap<Integer, WizMusicStatus>();

    static {
        for (WizMusicStatus e : WizMusicStatus.values()) {
            map.put(e.value, e);
        }
    }

    /**
     * Returns null for codes outside 0 to 3, because HashMap.get finds no key for them.
     */
    public static WizMusicStatus fromValue(int value) {
        return map.get(value);
    }

    public final int getValue() {
        return value;
    }
}
