/*
 * Maps the feature-support flag codes 0 and 1 to enum constants through a code-keyed map filled at
 * class load, and back to codes through getValue.
 */
package com.lormeza.syncservice.sdk.property;

import java.util.HashMap;
import java.util.Map;

public enum WizSupportStatus {
    /** 不支持手表功能 */
    WIZ_UNSUPPORTED(0),
    /** 支持手表功能*/
    WIZ_SUPPORTED(1);

    private final int value;

    WizSupportStatus(int value) {
        this.value = value;
    }

    private static final Map<Integer, WizSupportStatus> map = new HashMap<Integer, WizSupportStatus>();

    static {
        for (WizSupportStatus e : WizSupportStatus.values()) {
            map.put(e.value, e);
        }
    }

    /**
     * Any code other than 0 or 1 returns null.
     */
    public static WizSupportStatus fromValue(int value) {
        return map.get(value);
    }

    public final int getValue() {
        return value;
    }
}
