/*
 * Holds one thread-safe priority queue of tasks, ordered by PriorityTask's natural ordering.
 */
package app.scheduling;

import java.util.concurrent.PriorityBlockingQueue;

import app.annotation3.NonNull2;

public final class TaskQueue {

    @NonNull2
    public final PriorityBlockingQueue<PriorityTask<?>> queue = new PriorityBlockingQueue<>();
}
