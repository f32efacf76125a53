/*
 * Writes a SoftApConfiguration into a Parcel by delegating to its writeToParcel.
 */
package com.transsion.kolun.kolunscanner;

import android.net.wifi.SoftApConfiguration;
import android.os.Parcel;

public final class SoftApConfigWriter {
    public static void writeSoftApConfig(SoftApConfiguration config, Parcel dest) {
        config.writeToParcel(dest, 1);
    }
}
