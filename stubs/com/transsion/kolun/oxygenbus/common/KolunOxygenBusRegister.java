// Stands in for the OS oxygen-bus library's KolunOxygenBusRegister (the phone maker's service library, not to be
// had): this host runs no oxygen-bus service, so the bus never reports itself connected and registering a
// service or context does nothing.
package com.transsion.kolun.oxygenbus.common;

import android.content.Context;

public final class KolunOxygenBusRegister {
    private KolunOxygenBusRegister() {
    }

    public static void register(Context context) {
    }

    public static boolean isOxygenBusConnected(Context context) {
        return false;
    }

    public static void initServiceAsync(Context context, String serviceName) {
    }
}
