// Stands in for a shrunk name of RxJava 3's ObservableIgnoreElementsCompletable: a Completable that
// ends when its source ends and drops the source's items; hands on to RxJava.
package io.reactivex.rxjava3.internal.operators.observable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

public final class x_2 extends Completable {
    private final ObservableSource<?> source;

    public x_2(ObservableSource<?> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Observable.wrap(source).ignoreElements().subscribe(observer);
    }
}
