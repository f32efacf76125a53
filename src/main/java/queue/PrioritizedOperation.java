/*
 * Pairs a t operation with the emitter that receives its results, and orders such pairs for a
 * priority queue. execute drops an operation whose emitter is already disposed, releasing the
 * latch at once. Otherwise it schedules the operation and relays each event into the emitter.
 * Ordering asks the operations first, and a tie between different operations goes to the one made
 * earlier, by a sequence number from a shared counter.
 */
package queue;

import com.polidea.rxandroidble3.internal.operations.t;

import rx.CancelListener;
import rx.ResultEmitter;
import rx.TaskScheduler;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.atomic.AtomicLong;

import logging.Logger;

import annotation.NonNull;

public final class PrioritizedOperation<T> implements Comparable {

	public final static AtomicLong sequenceCounter = new AtomicLong(0);

	public final t<T> operation;
	public final ResultEmitter<T> emitter;
	public final long sequenceNumber = sequenceCounter.getAndIncrement();

	public PrioritizedOperation(t<T> operation, ResultEmitter<T> emitter) {
		this.operation = operation;
		this.emitter = emitter;
	}

	public void execute(final ReleasableLatch latch, final TaskScheduler scheduler) {
		if (emitter.isDisposed()) {
			if (Logger.isLoggable(2)) {
				Logger.verbose("SKIPPED  %s(%d) just before running \u2014 is disposed", operation.getClass().getSimpleName(), System.identityHashCode(operation));
			}
			// The skipped operation never gets the latch, so it is released here.
			latch.release();
		} else {
			scheduler.schedule(new Runnable() {
				@Override
				public void run() {
					operation
							.e1(latch)
							.w(scheduler)
							.subscribe(new CancelListener<T>() {
								@Override
								public void onSubscribe(Disposable disposable) {
									emitter.setDisposable(disposable);
								}

								@Override
								public void onNext(T value) {
									emitter.onNext(value);
								}

								@Override
								public void onError(Throwable throwable) {
									emitter.tryOnError(throwable);
								}

								@Override
								public void onComplete() {
									emitter.onComplete();
								}
							});
				}
			});
		}
	}

	// Equal priorities of distinct operations fall back to submission order.
	@Override
	public int compareTo(@NonNull Object o) {
		PrioritizedOperation prioritizedOperation = (PrioritizedOperation) o;
		int operationPriority = operation.compareTo(prioritizedOperation.operation);
		// Distinct operations never compare as 0. Example: equal priorities with sequence numbers
		// 5 and 7 give -1 from the first, so the older one is taken first; an operation compared
		// with itself gives 0.
		return operationPriority != 0 || prioritizedOperation.operation == operation ? operationPriority : sequenceNumber < prioritizedOperation.sequenceNumber ? -1 : 1;
	}
}
