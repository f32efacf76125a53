/*
 * Wraps one gauge metric and the app state it was recorded in into a top-level t0_2 metric, then
 * passes it to PerfManager.log. Nothing is sent when the manager is not enabled. When
 * featureControl.zzag() is false, the whole metric is dropped rather than stripped, unlike the
 * trace and network tasks. The shared appInfoBuilder is stamped in place with the app state before
 * it is embedded.
 */
package app.perfmon;

import android.util.Log;

import com.google.android.gms.internal.firebase_perf.a2_2;
import com.google.android.gms.internal.firebase_perf.b0_2;
import com.google.android.gms.internal.firebase_perf.k0_2;
import com.google.android.gms.internal.firebase_perf.t0_2;
import com.google.android.gms.internal.firebase_perf.zzbt;

public final class GaugeLogTask implements Runnable {
    public final PerfManager perfManager;
    public final k0_2 gaugeMetric;
    public final zzbt appState;

    public GaugeLogTask(PerfManager perfManager, k0_2 gaugeMetric, zzbt appState) {
        this.perfManager = perfManager;
        this.gaugeMetric = gaugeMetric;
        this.appState = appState;
    }

    @Override
    public final void run() {
        PerfManager perfManager = this.perfManager;
        if (perfManager.isEnabled()) {
            if (perfManager.debugLogging) {
                // The debug line reports y and z as the counts of CPU and memory metrics, and w as
                // whether metadata is present.
                int y = gaugeMetric.y();
                int z = gaugeMetric.z();
                boolean w = gaugeMetric.w();
                Log.d("FirebasePerformance", String.format("Logging GaugeMetric. Cpu Metrics: %d, Memory Metrics: %d, Has Metadata: %b, Session ID: %s", new Object[]{Integer.valueOf(y), Integer.valueOf(z), Boolean.valueOf(w), gaugeMetric.v()}));
            }
            if (!perfManager.featureControl.zzag()) {
                if (perfManager.debugLogging) {
                    Log.d("FirebasePerformance", "Sessions are disabled. Not logging GaugeMetric.");
                    return;
                }
                return;
            }
            a2_2.a_2 metricBuilder = t0_2.C();
            // prepareSessions runs before appInfoBuilder is read, so the builder embedded below
            // reflects anything that call sets.
            perfManager.prepareSessions();
            b0_2.b_2 appInfo = perfManager.appInfoBuilder;
            appInfo.i();
            b0_2.s(appInfo.b, this.appState);
            metricBuilder.i();
            t0_2.q((t0_2) metricBuilder.b, appInfo);
            metricBuilder.i();
            t0_2.r((t0_2) metricBuilder.b, gaugeMetric);
            t0_2 perfMetric = (t0_2) metricBuilder.c();
            perfManager.log(perfMetric);
        }
    }
}
