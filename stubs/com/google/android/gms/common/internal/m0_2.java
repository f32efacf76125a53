// Stand-in for a shrunk Google Play services internal helper (com.google.android.gms.common.internal.m0_2),
// not served: b() is a check with no effect on this host.
package com.google.android.gms.common.internal;

public final class m0_2 {
    private m0_2() {
    }

    public static void b() {
    }
}
