package app.sync.gate;

import app.annotation3.NonNull2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Hybrid of [Releasable] and [ReleaseMarker], allows to release the caller from waiting.
 */
public final class ReleaseLatch implements Releasable, ReleaseMarker {
    /**
     * All reads and writes of released happen while holding this monitor, and waiters sleep on it
     * too.
     */
    @NonNull2
    public final Object lock = new Object();
    @NonNull2
    public final AtomicBoolean released = new AtomicBoolean(false);

    @Override
    public boolean isReleased() {
        synchronized (lock) {
            return released.get();
        }
    }

    @Override
    public void release() {
        synchronized (lock) {
            // Only the first call flips the flag and notifies. Later calls do nothing.
            if (released.compareAndSet(false, true)) {
                lock.notifyAll();
            }
        }
    }

    /**
     * Blocks until release() has been called; an interrupt before that is logged
     * and the waiting goes on.
     */
    public void awaitRelease2() {
        synchronized (lock) {
            // The flag is checked again after every wakeup, so spurious wakeups and interrupts go
            // back to waiting.
            while (!released.get()) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    // An interrupt that arrives after release is not logged, and the loop exits on
                    // the flag.
                    if (!released.get()) {
                        logging.AppLog.LogTree logTree = logging.AppLog.tree;
                        logTree.tag("Fc#Semaphore");
                        logTree.error(e, "awaitRelease() has been interrupted " +
                            "abruptly " +
                            " while it wasn't released by the release() method.");
                    }
                }
            }
        }
    }
}
