/*
 * Adapts RemoteConfigManager to the d4_2 interface. Each get() call forwards to zzbt() and returns
 * its result, and nothing is cached here.
 */
package app.perfmon;

import com.google.android.gms.internal.firebase_perf.d4_2;
import com.google.firebase.perf.internal.RemoteConfigManager;

public final class RemoteConfigSupplier implements d4_2 {
    public final RemoteConfigManager remoteConfigManager;

    public RemoteConfigSupplier(RemoteConfigManager remoteConfigManager) {
        this.remoteConfigManager = remoteConfigManager;
    }

    @Override
    public final Object get() {
        return this.remoteConfigManager.zzbt();
    }
}
