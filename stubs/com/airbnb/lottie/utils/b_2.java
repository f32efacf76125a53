/*
 * Stand-in for the chip vendor's device-log SDK factory (shrunk name, not served): c() makes the
 * log device handle for the given transport ("BLE" or "SPP"). With no watch the handle connects to
 * nothing.
 */
package com.airbnb.lottie.utils;

import android.content.Context;

import v4.LogDeviceHandle;

public final class b_2 {
    private b_2() {
    }

    public static LogDeviceHandle c(Context context, String transport) {
        return new LogDeviceHandle();
    }
}
