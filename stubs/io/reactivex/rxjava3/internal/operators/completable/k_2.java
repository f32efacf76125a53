// Stands in for the shrunk name of RxJava 3's CompletableTimeout (final in the library): it hands each
// subscription on to a CompletableTimeout over the same source with no fallback, so a timeout ends in a
// TimeoutException; g = onErrorComplete(predicate).
package io.reactivex.rxjava3.internal.operators.completable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Predicate;
import java.util.concurrent.TimeUnit;

public final class k_2 extends Completable {
    private final CompletableTimeout timeout;

    public k_2(CompletableSource source, long time, TimeUnit unit, Scheduler scheduler) {
        timeout = new CompletableTimeout(source, time, unit, scheduler, null);
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        timeout.subscribe(observer);
    }

    public Completable g(Predicate<? super Throwable> predicate) {
        return onErrorComplete(predicate);
    }
}
