// Stands in for the OS oxygen-bus library's OxygenBusServiceImpl (the phone maker's service library, not to be had):
// one binder per process that the provider hands to the OS.
package com.transsion.kolun.oxygenbus.impl;

import android.content.Context;
import android.os.Binder;

public final class OxygenBusServiceImpl extends Binder {
    private static OxygenBusServiceImpl instance;

    private OxygenBusServiceImpl() {
    }

    public static synchronized OxygenBusServiceImpl get(Context context) {
        if (instance == null) {
            instance = new OxygenBusServiceImpl();
        }
        return instance;
    }
}
