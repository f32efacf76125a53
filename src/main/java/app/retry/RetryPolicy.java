/*
 * Tracks consecutive failed responses and a next retry time. The constructor creates the shared
 * SystemClock and n_2 instances when they are missing and keeps n_2.d as client.
 * handleResponseCode updates failureCount and nextRetryTime under the object's monitor.
 */
package app.retry;

import com.google.firebase.installations.n_2;

import app.time.SystemClock;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import app.annotation.GuardedBy;

public final class RetryPolicy {
    public static final long ONE_DAY_MILLIS;
    public static final long THIRTY_MINUTES_MILLIS;
    public final n_2 client;
    @GuardedBy
    public int failureCount;
    @GuardedBy
    public long nextRetryTime;

    static {
        ONE_DAY_MILLIS = TimeUnit.HOURS.toMillis(24L);
        THIRTY_MINUTES_MILLIS = TimeUnit.MINUTES.toMillis(30L);
    }

    public RetryPolicy() {
        if (SystemClock.instance == null) {
            // Reading the field makes sure n_2 is initialized first.
            Pattern pattern = n_2.c;
            SystemClock.instance = new SystemClock();
        }
        SystemClock instance = SystemClock.instance;
        if (n_2.d == null) {
            n_2.d = new n_2(instance);
        }
        this.client = n_2.d;

    }

    public final void handleResponseCode(int responseCode) {
        synchronized (this) {
            boolean isSuccessful = responseCode >= 200 && responseCode < 300;
            // 401 and 404 count like 2xx: failures reset to zero and nextRetryTime is left as it
            // was.
            if (isSuccessful || responseCode == 401 || responseCode == 404) {
                synchronized (this) {
                    this.failureCount = 0;
                }
                return;
            } else {
                this.failureCount++;
                long delayTime;
                synchronized (this) {
                    boolean isRetryable = responseCode == 429 || (responseCode >= 500 && responseCode < 600);
                    // Codes other than 429 and 5xx wait one day.
                    if (!isRetryable) {
                        delayTime = RetryPolicy.ONE_DAY_MILLIS;
                    } else {
                        // Backoff is 2^failureCount milliseconds plus 0 to 999 random ms, capped
                        // at 30 minutes: the third failure waits 8 to 1007 ms, and the cap is
                        // first reached at 21 failures (2,097,152 ms).
                        double backoffMillis = Math.pow(2.0, (double) this.failureCount);
                        long randomMillis = (long) (Math.random() * 1000.0);
                        delayTime = (long) Math.min(backoffMillis + randomMillis, RetryPolicy.THIRTY_MINUTES_MILLIS);
                    }
                }
                this.nextRetryTime = this.client.a.currentTimeMillis() + delayTime;
            }
        }
    }
}
