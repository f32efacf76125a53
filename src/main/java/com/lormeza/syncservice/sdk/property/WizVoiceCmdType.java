/*
 * Converts voice command codes 0 to 5 to enum constants and back, using a map that the static
 * block fills with each constant under its code.
 */
package com.lormeza.syncservice.sdk.property;

import java.util.HashMap;
import java.util.Map;

public enum WizVoiceCmdType {
    WIZ_VOICE_CMD_NONE (0),
    VOICE_START_CMD (1),
    VOICE_STOP_CMD (2),
    VOICE_NEW_CONVERSATION (3),
    VOICE_END_CONVERSATION (4),
    VOICE_RETRY_CMD (5);

    private final int value;

    WizVoiceCmdType(int value) {
        this.value = value;
    }

    private static final Map<Integer, WizVoiceCmdType> map = new HashMap<Integer, WizVoiceCmdType>();

    static {
        for (WizVoiceCmdType e : WizVoiceCmdType.values()) {
            map.put(e.value, e);
        }
    }

    /**
     * Returns null for codes such as 6, while code 0 maps to WIZ_VOICE_CMD_NONE rather than null.
     */
    public static WizVoiceCmdType fromValue(int value) {
        return map.get(value);
    }

    public final int getValue() {
        return value;
    }
}
