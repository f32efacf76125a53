/*
 * Runs tasks on one shared thread pool, which is created the first time it is needed. The pool is
 * built with double-checked locking on the volatile field.
 */
package app.threads2;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPoolHelper {
    public static volatile ThreadPoolExecutor executor = null;
    public static final int cpuCount = Runtime.getRuntime().availableProcessors();

    public static void execute(Runnable runnable) {
        if (executor == null) {
            synchronized (ThreadPoolHelper.class) {
                if (executor == null) {
                    int i = cpuCount;
                    // The core size is cpuCount + 1, for example 9 on 8 cores. Because the queue
                    // is unbounded, the pool adds no threads beyond the core size.
                    executor = new ThreadPoolExecutor(i + 1, (i * 2) + 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue());
                }
            }
        }
        executor.execute(runnable);
    }
}
