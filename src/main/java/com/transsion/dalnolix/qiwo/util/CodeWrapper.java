/*
 * Pads an operation so it takes at least the minimum duration. It handles a plain Supplier and
 * RxJava Completable, Single and Observable sources. Each speedLimit overload returns its input
 * untouched when normally is true. Otherwise it times the work with the monotonic elapsed-realtime
 * clock and sleeps for whatever time remains. The reactive overloads defer the work until
 * subscription and go through the public subscribe* methods, which delegate to private *Safely
 * helpers that do the timing and forward results or errors to the emitter.
 */
package com.transsion.dalnolix.qiwo.util;

import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.internal.operators.completable.CompletableCreate;
import io.reactivex.internal.operators.single.SingleCreate;

import androidx.core.util.Supplier;

/**
 * Stretches an operation so that it takes at least {@link #SPEED_LIMIT_VALUE} milliseconds,
 * unless {@code normally} is true, in which case the operation runs unchanged.
 */
public class CodeWrapper {
    /**
     * Runs the supplier on the calling thread and blocks that thread until the minimum has passed.
     * For example, if get() takes 120 ms the thread then sleeps 380 ms; if it takes 600 ms there
     * is no sleep. An exception from the supplier propagates at once, with no padding.
     */
    public static <T> T speedLimit(boolean normally, @NonNull Supplier<T> supplier) {
        if (normally)
            return supplier.get();

        long before = SystemClock.elapsedRealtime();
        T result = supplier.get();
        long spent = SystemClock.elapsedRealtime() - before;
        if (spent < SPEED_LIMIT_VALUE)
            try {
                // If the sleep is interrupted, the warning is logged and the result is returned
                // early, so the minimum does not hold in that case.
                Thread.sleep(SPEED_LIMIT_VALUE - spent);
            } catch (Exception e) {
                Log.w("CodeWrapper", "speedLimit - Supplier: sleep", e);
            }
        return result;
    }

    public static Completable speedLimit(boolean normally, @NonNull Completable completable) {
        if (normally)
            return completable;

        // Nothing runs until subscription. Each subscription then re-runs the source and blocks
        // the subscribing thread for the source's run plus the padding.
        return new CompletableCreate(emitter -> subscribeCompletable(completable, emitter));
    }

    public static <T> Observable<T> speedLimit(boolean normally, @NonNull Observable<T> observable) {
        if (normally) return observable;
        // Unlike the other overloads, items are passed through as they arrive; only completion is
        // delayed.
        return Observable.create(emitter -> subscribeObservable(observable, emitter));
    }

    public static <T> Single<T> speedLimit(boolean normally, @NonNull Single<T> single) {
        if (normally) return single;
        // As with the Completable form, each subscription blocks its thread until the Single
        // finishes and the padding has elapsed.
        return new SingleCreate<>(emitter -> subscribeSingle(single, emitter));
    }

    public static void subscribeCompletable(Completable completable, CompletableEmitter emitter) {
        subscribeCompletableSafely(completable, emitter);
    }

    public static void subscribeSingle(Single single, SingleEmitter emitter) {
        subscribeSingleSafely(single, emitter);
    }

    public static void subscribeObservable(Observable observable, ObservableEmitter emitter) {
        subscribeObservableSafely(observable, emitter);
    }

    private static void subscribeSingleSafely(Single single, SingleEmitter emitter) {
        try {
            long firstTs = SystemClock.elapsedRealtime();
            // blockingGet waits for success or failure. A failure is rethrown into the outer
            // catch, so errors reach onError at once, without padding.
            Object t = single.blockingGet();
            long costTs = SystemClock.elapsedRealtime() - firstTs;
            if (costTs < SPEED_LIMIT_VALUE)
                try {
                    Thread.sleep(SPEED_LIMIT_VALUE - costTs);
                } catch (Exception e) {
                    Log.w("CodeWrapper", "speedLimit - Single: sleep", e);
                }
            emitter.onSuccess(t);
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    private static void subscribeObservableSafely(Observable<?> observable, ObservableEmitter emitter) {
        try {
            // The clock starts at subscription, so the minimum covers the whole stream from
            // subscribe to completion, not each item.
            long firstTs = SystemClock.elapsedRealtime();
            // Handing the upstream Disposable to the emitter means that disposing the returned
            // Observable also cancels the source subscription. Items and errors are forwarded
            // immediately.
            emitter.setDisposable(observable.subscribe(ts -> emitter.onNext(ts), e -> emitter.onError(e), () -> {
                        // The sleep blocks whichever thread delivers the source's completion.
                        // Example: a stream that completes 200 ms after subscribing waits 300 ms
                        // more before onComplete.
                        long costTs = SystemClock.elapsedRealtime() - firstTs;
                        if (costTs < SPEED_LIMIT_VALUE)
                            try {
                                Thread.sleep(SPEED_LIMIT_VALUE - costTs);
                            } catch (Exception e) {
                                Log.w("CodeWrapper", "speedLimit - Single: sleep", e);
                            }
                        emitter.onComplete();
                    }
            ));

        } catch (Exception e) {
            // This catch only sees synchronous failures from subscribe itself; asynchronous errors
            // go through the onError consumer above.
            emitter.onError(e);
        }
    }

    private static void subscribeCompletableSafely(Completable completable, CompletableEmitter emitter) {
        try {
            long firstTs = SystemClock.elapsedRealtime();
            // Blocks the subscribing thread until the source completes. A failure is rethrown into
            // the outer catch and reported immediately, with no padding.
            completable.blockingAwait();
            long costTs = SystemClock.elapsedRealtime() - firstTs;
            if (costTs < SPEED_LIMIT_VALUE)
                try {
                    Thread.sleep(SPEED_LIMIT_VALUE - costTs);
                } catch (Exception e) {
                    Log.w("CodeWrapper", "speedLimit - Completable: sleep", e);
                }

            emitter.onComplete();
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    // Minimum duration of a wrapped operation, in milliseconds
    private static final long SPEED_LIMIT_VALUE = 500;
}
