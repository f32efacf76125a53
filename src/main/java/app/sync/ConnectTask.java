/*
 * Queues a SyncTask on its owner and starts binding the owner's service when owner.service is
 * null.
 */
package app.sync;

import android.content.Intent;
import android.content.ServiceConnection;

public final class ConnectTask implements Runnable {

    public final app.sync.SdkContextHolder owner;
    public final Runnable task;

    public ConnectTask(app.sync.SdkContextHolder owner, SyncTask task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        owner.pendingTasks.add(task);
        // With a service already set, the task only waits in the queue; otherwise binding starts
        // with flag 1, Context.BIND_AUTO_CREATE.
        if (owner.service == null) {
            Intent intent = owner.bindIntent;
            ServiceConnection connection = owner.connection;

            // Binding failed: run the queued tasks right away so they report their failure.
            if (!owner.context.bindService(intent, connection, 1)) {
                // The head task is run, then removed, until the queue is empty.
                while (owner.pendingTasks.size() > 0) {
                    Runnable pending = owner.pendingTasks.get(0);
                    pending.run();
                    owner.pendingTasks.remove(pending);
                }

            }
        }
    }
}
