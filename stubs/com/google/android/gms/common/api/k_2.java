// Stand-in for a shrunk Google Play services helper (com.google.android.gms.common.api.k_2):
// b registers a broadcast receiver, exported, on the given context.
package com.google.android.gms.common.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public final class k_2 {
    private k_2() {
    }

    public static void b(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }
}
