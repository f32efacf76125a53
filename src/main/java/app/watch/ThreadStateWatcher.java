/*
 * Clears the file manager's loader thread reference when that same thread finishes. It compares
 * thread IDs, so a finish from an older thread cannot clear a newer one.
 */
package app.watch;

import com.jieli.jl_rcsp.interfaces.listener.ThreadStateListener;

public final class ThreadStateWatcher implements ThreadStateListener {
    public final DialListLoadCallback callback;

    public ThreadStateWatcher(DialListLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onStart(long threadId) {
    }

    @Override
    public void onFinish(long threadId) {
        Thread thread = callback.fileManager.thread;
        if (thread != null && thread.getId() == threadId) {
            callback.fileManager.thread = null;
        }
    }
}
