// Stands in for the OS oxygen-bus library's KolunOxygenBusRegister (the phone maker's service library, not to be
// had): this host runs no oxygen-bus service, so the bus reports itself connected only where busConnected is set
// (by whatever plays the OS), and a service registered on it is only kept in a list; registering a context does
// nothing.
package com.transsion.kolun.oxygenbus.common;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class KolunOxygenBusRegister {
    /** Whether the OS oxygen bus is there; no bus runs on this host. */
    public static volatile boolean busConnected;

    private static final List<String> registeredServices = new CopyOnWriteArrayList<>();

    private KolunOxygenBusRegister() {
    }

    public static void register(Context context) {
    }

    public static boolean isOxygenBusConnected(Context context) {
        return busConnected;
    }

    public static void initServiceAsync(Context context, String serviceName) {
        registeredServices.add(serviceName);
    }

    /** The names of the services registered on the bus, in order. */
    public static List<String> getRegisteredServices() {
        return registeredServices;
    }
}
