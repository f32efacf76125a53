// Stands in for a shrunk name of RxJava 3's ObservableElementAtSingle at index 0: a Single of the
// first item its source emits (an error when it emits none); hands on to RxJava.
package io.reactivex.rxjava3.internal.operators.observable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

public final class c0_2<T> extends Single<T> {
    private final ObservableSource<T> source;

    public c0_2(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        Observable.wrap(source).firstOrError().subscribe(observer);
    }
}
