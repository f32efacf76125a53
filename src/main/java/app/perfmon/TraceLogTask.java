/*
 * Sends one trace metric, with its app state and the current session attributes, as a top-level
 * t0_2 metric through PerfManager.log when the manager is enabled. As with network requests, a
 * false featureControl.zzag() makes it send a copy rebuilt with b1_2.D applied, which its log
 * message calls dropping all sessions. Unlike the gauge and network tasks, it edits a clone of
 * appInfoBuilder, so the app state and attributes added here go on the copy rather than on the
 * shared builder.
 */
package app.perfmon;

import android.util.Log;

import attributes.SessionAttributes;

import com.google.android.gms.internal.firebase_perf.a2_2;
import com.google.android.gms.internal.firebase_perf.b0_2;
import com.google.android.gms.internal.firebase_perf.b1_2;
import com.google.android.gms.internal.firebase_perf.t0_2;
import com.google.android.gms.internal.firebase_perf.zzbt;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class TraceLogTask implements Runnable {
    public final PerfManager perfManager;
    public final b1_2 traceMetric;
    public final zzbt appState;

    public TraceLogTask(PerfManager perfManager, b1_2 traceMetric, zzbt appState) {
        this.perfManager = perfManager;
        this.traceMetric = traceMetric;
        this.appState = appState;
    }

    @Override
    public final void run() {
        PerfManager perfManager = this.perfManager;
        boolean isEnabled = perfManager.isEnabled();
        b1_2 traceMetric = this.traceMetric;
        if (isEnabled) {
            long durationMicros;
            a2_2.a_2 builder;
            b1_2.b_2 traceBuilder;

            if (perfManager.debugLogging) {
                // q() is divided by 1000 and printed as milliseconds, so 1500000 shows as 1500ms.
                durationMicros = traceMetric.q();
                Log.d("FirebasePerformance", String.format("Logging TraceMetric - %s %dms", new Object[]{traceMetric.r(), Long.valueOf(durationMicros / 1000)}));
            }
            if (!perfManager.featureControl.zzag()) {
                // Sessions are disabled: rebuild the trace without its sessions
                builder = (a2_2.a_2) traceMetric.l(5);
                builder.i();
                a2_2.a_2.h(builder.b, traceMetric);
                traceBuilder = (b1_2.b_2) builder;
                traceBuilder.i();
                b1_2.D((b1_2) traceBuilder.b);
                traceMetric = (b1_2) traceBuilder.c();
                if (perfManager.debugLogging) {
                    Log.d("FirebasePerformance", String.format("Sessions are disabled. Dropping all sessions from Trace - %s", new Object[]{traceMetric.r()}));
                }
            }
            perfManager.prepareSessions();
            a2_2.a_2 metricBuilder = t0_2.C();
            b0_2.b_2 appInfo = (b0_2.b_2) perfManager.appInfoBuilder.clone();
            appInfo.i();
            b0_2.s(appInfo.b, this.appState);
            // sessionAttributes is fetched here only if it is still null and appInstance is set.
            // Otherwise it stays null and no attributes are added.
            if (perfManager.sessionAttributes == null) {
                perfManager.sessionAttributes = perfManager.appInstance != null ? SessionAttributes.getInstance() : null;
            }
            SessionAttributes sessionAttributes = perfManager.sessionAttributes;
            // The attributes are copied into a new HashMap, and an empty map is used when none are
            // available, so putAll always receives a non-null map.
            Map emptyMap = sessionAttributes != null ? new HashMap(sessionAttributes.attributes) : Collections.emptyMap();
            appInfo.i();
            b0_2.q(appInfo.b).putAll(emptyMap);
            metricBuilder.i();
            t0_2.q((t0_2) metricBuilder.b, appInfo);
            metricBuilder.i();
            t0_2.t((t0_2) metricBuilder.b, traceMetric);
            t0_2 perfMetric = (t0_2) metricBuilder.c();
            perfManager.log(perfMetric);
        }
    }
}
