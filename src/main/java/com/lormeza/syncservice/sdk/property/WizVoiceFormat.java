/*
 * Maps audio format codes 0 to 2, for Opus, PCM and MP3, to enum constants via a code-keyed map
 * built at class load; getValue returns the code.
 */
package com.lormeza.syncservice.sdk.property;

import java.util.HashMap;
import java.util.Map;

public enum WizVoiceFormat {
    WIZ_VOICE_FORMAT_OPUS(0), WIZ_VOICE_FORMAT_PCM(1), WIZ_VOICE_FORMAT_MP3(2);

    private final int value;

    WizVoiceFormat(int value) {
        this.value = value;
    }

    private static final Map<Integer, WizVoiceFormat> map = new HashMap<Integer, WizVoiceFormat>();

    static {
        for (WizVoiceFormat e : WizVoiceFormat.values()) {
            map.put(e.value, e);
        }
    }

    /**
     * Codes above 2 or below 0 return null.
     */
    public static WizVoiceFormat fromValue(int value) {
        return map.get(value);
    }

    public final int getValue() {
        return value;
    }
}
