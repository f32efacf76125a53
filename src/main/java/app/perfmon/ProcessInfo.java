/*
 * Captures the runtime, the ActivityManager, a memory snapshot and the current process name once,
 * at construction. The name comes from the running process whose pid matches this one. When that
 * list is null or has no match, the package name is used instead.
 */
package app.perfmon;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public final class ProcessInfo {
    public final Context context;
    public final ActivityManager activityManager;
    public final ActivityManager.MemoryInfo memoryInfo;
    public final String processName;
    public final Runtime runtime;

    public ProcessInfo(Context context) {
        this.context = context;
        this.runtime = Runtime.getRuntime();
        this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        this.memoryInfo = new ActivityManager.MemoryInfo();
        // Within this class the MemoryInfo is filled only here, so it reflects memory at
        // construction time.
        this.activityManager.getMemoryInfo(this.memoryInfo);
        int myPid = android.os.Process.myPid();
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == myPid) {
                    processName = info.processName;
                    return;
                }
            }
        }
        processName = this.context.getPackageName();
    }
}
