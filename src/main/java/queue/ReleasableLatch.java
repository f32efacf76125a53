/*
 * One-shot gate: awaitRelease blocks on the object's monitor until release is first called, then
 * every waiter wakes and later calls return at once. Both methods are synchronized, so the flag
 * check and the wait or notifyAll share one lock.
 */
package queue;

import java.util.concurrent.atomic.AtomicBoolean;

import logging.Logger;

public final class ReleasableLatch implements Releasable, AllSetNotifier {
    public final AtomicBoolean released = new AtomicBoolean(false);

    @Override
    public synchronized void awaitRelease() throws InterruptedException {
        while (!this.released.get()) {
            try {
                wait();
            } catch (InterruptedException e) {
                // An interrupt before release is logged and waiting resumes, so the method returns
                // only after release.
                if (!this.released.get()) {
                    Logger.log(5, e, "Queue's awaitRelease() has been interrupted abruptly while it wasn't released by the release() method.");
                }
            }
        }
    }

    @Override
    public synchronized void release() {
        // Only the first call notifies and later calls do nothing. notifyAll() wakes every waiting
        // thread.
        if (released.compareAndSet(false, true)) {
            notifyAll();
        }
    }
}
