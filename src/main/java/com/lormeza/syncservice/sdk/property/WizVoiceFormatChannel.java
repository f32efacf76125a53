/*
 * Converts voice channel codes, 0 for WIZ_VOICE_FORMAT_CHANNEL_SINGLE and 1 for
 * WIZ_VOICE_FORMAT_CHANNEL_STEROR, to enum constants through a map filled once at class load, and
 * back to codes via getValue.
 */
package com.lormeza.syncservice.sdk.property;

import java.util.HashMap;
import java.util.Map;

public enum WizVoiceFormatChannel {
    WIZ_VOICE_FORMAT_CHANNEL_SINGLE(0), WIZ_VOICE_FORMAT_CHANNEL_STEROR(1);

    private final int value;

    WizVoiceFormatChannel(int value) {
        this.value = value;
    }

    private static final Map<Integer, WizVoiceFormatChannel> map = new HashMap<Integer, WizVoiceFormatChannel>();

    static {
        for (WizVoiceFormatChannel e : WizVoiceFormatChannel.values()) {
            map.put(e.value, e);
        }
    }

    /**
     * Any other code returns null.
     */
    public static WizVoiceFormatChannel fromValue(int value) {
        return map.get(value);
    }

    public final int getValue() {
        return value;
    }
}
