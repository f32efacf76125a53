// Stands in for the shrunk name of RxJava 3's ObservableFilter (final in the library): it hands each
// subscription on to an ObservableFilter over the same source and predicate.
package io.reactivex.rxjava3.internal.operators.observable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Predicate;

public final class p_2<T> extends Observable<T> {
    private final ObservableFilter<T> filter;

    public p_2(ObservableSource<T> source, Predicate<? super T> predicate) {
        filter = new ObservableFilter<>(source, predicate);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        filter.subscribe(observer);
    }
}
