/*
 * Runnable that, while holding the wake lock's lock object, logs an error and force-releases the
 * wake lock if it is still held.
 */
package wakelock;

import android.util.Log;

public final class WakeLockTimeoutTask implements Runnable {

    public final WakeLock wakeLock;

    public WakeLockTimeoutTask(WakeLock wakeLock) {
        this.wakeLock = wakeLock;
    }

    @Override
    public void run() {
        WakeLock wakeLock = this.wakeLock;
        synchronized (wakeLock.lock) {
            if (wakeLock.isHeld()) {
                Log.e("WakeLock", wakeLock.tag + " ** IS FORCE-RELEASED ON TIMEOUT **");
                wakeLock.forceRelease();
                // If it is still held after forceRelease, count is reset to 1 before a final
                // release call.
                if (wakeLock.isHeld()) {
                    wakeLock.count = 1;
                    wakeLock.release();
                }
            }
        }
    }
}
