/*
 * Callback that receives a zzq session through onSessionUpdate.
 */
package app.perfmon;

import com.google.firebase.perf.internal.zzq;

public interface PerfSessionCallback {
    void onSessionUpdate(zzq session);
}
