/*
 * Sends one network request metric and its app state as a top-level t0_2 metric through
 * PerfManager.log, but only when the manager is enabled. If featureControl.zzag() is false, the
 * metric is rebuilt through a builder with zzci.A applied, which the task's log message calls
 * dropping all sessions, and the rebuilt copy is sent instead. The shared appInfoBuilder is
 * modified in place with the app state before it is embedded.
 */
package app.perfmon;

import android.util.Log;

import com.google.android.gms.internal.firebase_perf.a2_2;
import com.google.android.gms.internal.firebase_perf.b0_2;
import com.google.android.gms.internal.firebase_perf.t0_2;
import com.google.android.gms.internal.firebase_perf.zzbt;
import com.google.android.gms.internal.firebase_perf.zzci;

public final class NetworkRequestLogTask implements Runnable {
    public final PerfManager perfManager;
    public final zzci networkMetric;
    public final zzbt appState;

    public NetworkRequestLogTask(PerfManager perfManager, zzci networkMetric, zzbt appState) {
        this.perfManager = perfManager;
        this.networkMetric = networkMetric;
        this.appState = appState;
    }

    @Override
    public final void run() {
        PerfManager perfManager = this.perfManager;
        if (perfManager.isEnabled()) {
            long payloadBytes;
            a2_2.a_2 builder;
            zzci.a_2 requestBuilder;
            zzci networkMetric = this.networkMetric;
            if (perfManager.debugLogging) {
                // Absent duration or payload fields print as 0. The duration is divided by 1000 to
                // print milliseconds, so 2500000 shows as 2500ms.
                long durationMicros = networkMetric.R() ? networkMetric.S() : 0;
                payloadBytes = networkMetric.H() ? networkMetric.I() : 0;
                Log.d("FirebasePerformance", String.format("Logging NetworkRequestMetric - %s %db %dms,", new Object[]{networkMetric.q(), Long.valueOf(payloadBytes), Long.valueOf(durationMicros / 1000)}));
            }
            if (!perfManager.featureControl.zzag()) {
                // Sessions are disabled: rebuild the request metric without its sessions
                builder = (a2_2.a_2) networkMetric.l(5);
                builder.i();
                // The builder from l(5) is filled from the original metric before zzci.A is
                // applied. The result replaces only the local variable, so the task's
                // networkMetric field still holds the original.
                a2_2.a_2.h(builder.b, networkMetric);
                requestBuilder = (zzci.a_2) builder;
                requestBuilder.i();
                zzci.A((zzci) requestBuilder.b);
                networkMetric = (zzci) requestBuilder.c();
                if (perfManager.debugLogging) {
                    Log.d("FirebasePerformance", String.format("Sessions are disabled. Dropping all sessions from Network Request - %s", new Object[]{networkMetric.q()}));
                }
            }
            perfManager.prepareSessions();
            a2_2.a_2 metricBuilder = t0_2.C();
            b0_2.b_2 appInfo = perfManager.appInfoBuilder;
            appInfo.i();
            b0_2.s(appInfo.b, this.appState);
            metricBuilder.i();
            t0_2.q((t0_2) metricBuilder.b, appInfo);
            metricBuilder.i();
            t0_2.s((t0_2) metricBuilder.b, networkMetric);
            t0_2 perfMetric = (t0_2) metricBuilder.c();
            perfManager.log(perfMetric);
        }
    }
}
