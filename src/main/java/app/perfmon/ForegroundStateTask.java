/*
 * Switches the rate limiter's two rate holders between their foreground and background values when
 * run, so the switch can be posted to a worker thread after the app state changes.
 */
package app.perfmon;

import com.google.firebase.perf.internal.a_2;
import com.google.firebase.perf.internal.b_2;

public final class ForegroundStateTask implements Runnable {
    public final PerfManager perfManager;
    public final boolean foreground;

    public ForegroundStateTask(PerfManager perfManager, boolean foreground) {
        this.perfManager = perfManager;
        this.foreground = foreground;
    }

    @Override
    public final void run() {
        a_2 rateLimiter = perfManager.rateLimiter;
        boolean isForeground = foreground;
        b_2 rates = rateLimiter.b;
        // Both fields change under the holder's own lock, so code synchronizing on that holder
        // sees the pair switch together: e and f when foreground, g and h otherwise.
        synchronized (rates) {
            rates.b = isForeground ? rates.e : rates.g;
            rates.a = isForeground ? rates.f : rates.h;
        }
        rates = rateLimiter.c;
        synchronized (rates) {
            rates.b = isForeground ? rates.e : rates.g;
            rates.a = isForeground ? rates.f : rates.h;
        }
    }
}
