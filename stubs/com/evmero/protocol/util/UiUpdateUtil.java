// Stand-in for com.evmero.protocol.util.UiUpdateUtil of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.util;

public class UiUpdateUtil {
    public static UiUpdateUtil getInstance() {
        return new UiUpdateUtil();
    }

    /** With no watch nothing is sent and nothing answers. */
    public void setCustomWacthUi(Object setting, Object listener) {
    }
}
