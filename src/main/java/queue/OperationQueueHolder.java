/*
 * Owns one PriorityBlockingQueue whose order comes from PrioritizedOperation.compareTo.
 */
package queue;

import java.util.concurrent.PriorityBlockingQueue;

public final class OperationQueueHolder {
	public final PriorityBlockingQueue<PrioritizedOperation> queue = new PriorityBlockingQueue<PrioritizedOperation>();
}
