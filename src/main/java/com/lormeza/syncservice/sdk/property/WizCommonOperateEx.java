/*
 * Extends the query and set codes 0 and 1 with a third code, 2, for a change, and converts code to
 * constant through a static table.
 */
package com.lormeza.syncservice.sdk.property;

import java.util.HashMap;
import java.util.Map;

public enum WizCommonOperateEx {
    WIZ_OPERATE_QUERY(0),
    WIZ_OPERATE_SET(1),
    WIZ_OPERATE_CHANGED(2),
    ;

    private final int value;

    WizCommonOperateEx(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    private static final Map<Integer, WizCommonOperateEx> map = new HashMap<>();

    static {
        for (WizCommonOperateEx op : WizCommonOperateEx.values()) {
            map.put(op.value, op);
        }
    }

    /**
     * Codes above 2 or below 0 return null.
     */
    public static WizCommonOperateEx fromValue(int value) {
        return map.get(value);
    }
}
