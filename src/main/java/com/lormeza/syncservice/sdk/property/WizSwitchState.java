/*
 * Maps on/off switch codes 0 and 1 to enum constants via a map built at class load, and back to
 * codes via getValue.
 */
package com.lormeza.syncservice.sdk.property;

import java.util.HashMap;
import java.util.Map;

public enum WizSwitchState {
    WIZ_OFF(0), WIZ_ON(1);

    private final int value;

    WizSwitchState(int value) {
        this.value = value;
    }

    private static final Map<Integer, WizSwitchState> map = new HashMap<Integer, WizSwitchState>();

    static {
        for (WizSwitchState e : WizSwitchState.values()) {
            map.put(e.value, e);
        }
    }

    /**
     * Codes other than 0 and 1 give null.
     */
    public static WizSwitchState fromValue(int value) {
        return map.get(value);
    }

    public final int getValue() {
        return value;
    }
}
