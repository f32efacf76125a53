/*
 * Names success 0, failure 1 and unknown 100 as result codes, and converts between code and
 * constant through a static table.
 */
package com.lormeza.syncservice.sdk.property;

import java.util.HashMap;
import java.util.Map;

public enum WizCommonResultCode {
    WIZ_SUCCESS(0),
    WIZ_FAILED(1),
    WIZ_UNKNOWN(100), // unknown common result code
    ;

    private final int value;

    WizCommonResultCode(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    private static final Map<Integer, WizCommonResultCode> map = new HashMap<>();

    static {
        for (WizCommonResultCode code : WizCommonResultCode.values()) {
            map.put(code.value, code);
        }
    }

    /**
     * Codes 2 to 99 and codes above 100 return null, not WIZ_UNKNOWN; only the exact code 100
     * yields that constant.
     */
    public static WizCommonResultCode fromValue(int value) {
        return map.get(value);
    }
}
