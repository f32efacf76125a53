// Stand-in for the phone maker's Kolun OS service client (com.transsion.kolun.Kolun): the service
// is not on this host, so it reports itself missing and hands out no module binder.
package com.transsion.kolun;

import android.content.Context;
import android.os.IBinder;

public class Kolun {
    public Kolun(Context context) {
    }

    public static boolean isSystemServiceExists() {
        return false;
    }

    public IBinder getModule(String name) {
        return null;
    }
}
