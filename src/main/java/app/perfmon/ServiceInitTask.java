/*
 * Fills in PerfManager's dependencies and app metadata when run. It must finish before the logging
 * tasks read appInfoBuilder, featureControl or debugLogging. It takes the app singleton's context
 * and application id, builds an x_2 record from the package name and version name, and attaches
 * that record to the shared app info builder. The clearcut logger, rate limiter, gauge manager and
 * feature control are created only while still null, so running the task again keeps the existing
 * instances.
 */
package app.perfmon;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import attributes.SessionAttributes;
import core.AppInstance;

import com.google.android.gms.internal.clearcut.f2_2;
import com.google.android.gms.internal.clearcut.x4_2;
import com.google.android.gms.internal.firebase_perf.a2_2;
import com.google.android.gms.internal.firebase_perf.b0_2;
import com.google.android.gms.internal.firebase_perf.v_2;
import com.google.android.gms.internal.firebase_perf.x_2;
import com.google.firebase.perf.internal.FeatureControl;

public final class ServiceInitTask implements Runnable {
    public final PerfManager perfManager;

    public ServiceInitTask(PerfManager perfManager) {
        this.perfManager = perfManager;
    }

    @Override
    public final void run() {
        PerfManager perfManager = this.perfManager;
        perfManager.getClass();
        perfManager.appInstance = AppInstance.getInstance();
        perfManager.sessionAttributes = SessionAttributes.getInstance();
        AppInstance appInstance = perfManager.appInstance;
        appInstance.checkState();
        perfManager.context = appInstance.context;
        AppInstance appInstance2 = perfManager.appInstance;
        appInstance2.checkState();
        String applicationId = appInstance2.options.applicationId;
        // appInfoBuilder is the same field the logging tasks embed or clone, so the application id
        // set here is carried by every later metric built from it.
        a2_2.a_2 appInfo = perfManager.appInfoBuilder;
        appInfo.i();
        b0_2.t((b0_2) appInfo.b, applicationId);
        x_2.a_2 androidInfo = x_2.v();
        String packageName = perfManager.context.getPackageName();
        androidInfo.i();
        x_2.q(androidInfo.b, packageName);
        androidInfo.i();
        x_2.r(androidInfo.b);
        Context context = perfManager.context;
        // versionName stays empty when the package lookup throws NameNotFoundException, so the
        // record is still built and attached.
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException unused) {
        }
        androidInfo.i();
        x_2.s(androidInfo.b, versionName);
        appInfo.i();
        b0_2.r((b0_2) appInfo.b, androidInfo);
        perfManager.prepareSessions();
        if (perfManager.clearcutLogger == null) {
            try {
                perfManager.clearcutLogger = new com.google.android.gms.clearcut.a_2(perfManager.context, new f2_2(perfManager.context), new x4_2(perfManager.context));
            } catch (SecurityException e2) {
                String valueOf = String.valueOf(e2.getMessage());
                Log.w("FirebasePerformance", valueOf.length() != 0 ? "Caught SecurityException while init ClearcutLogger: ".concat(valueOf) : new String("Caught SecurityException while init ClearcutLogger: "));
                perfManager.clearcutLogger = null;
            }
        }
        if (perfManager.rateLimiter == null) {
            perfManager.rateLimiter = new com.google.firebase.perf.internal.a_2(perfManager.context);
        }
        if (perfManager.gaugeManager == null) {
            perfManager.gaugeManager = GaugeManager.getInstance();
        }
        if (perfManager.featureControl == null) {
            perfManager.featureControl = FeatureControl.zzaf();
        }
        // Recomputed on every run, unlike the null-guarded fields above.
        perfManager.debugLogging = v_2.a(perfManager.context);
    }
}
