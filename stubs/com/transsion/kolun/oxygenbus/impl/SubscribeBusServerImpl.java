// Stands in for the OS oxygen-bus library's SubscribeBusServerImpl (the phone maker's service library, not to be had):
// one binder per process that the provider hands to the OS.
package com.transsion.kolun.oxygenbus.impl;

import android.content.Context;
import android.os.Binder;

public final class SubscribeBusServerImpl extends Binder {
    private static SubscribeBusServerImpl instance;

    private SubscribeBusServerImpl() {
    }

    public static synchronized SubscribeBusServerImpl get(Context context) {
        if (instance == null) {
            instance = new SubscribeBusServerImpl();
        }
        return instance;
    }
}
