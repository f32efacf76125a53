// Stands in for the shrunk name of RxJava 3's ObservableHide (final in the library): it hands each
// subscription on to an ObservableHide over the same source.
package io.reactivex.rxjava3.internal.operators.observable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;

public final class h_2<T> extends Observable<T> {
    private final ObservableHide<T> hide;

    public h_2(ObservableSource<T> source) {
        hide = new ObservableHide<>(source);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        hide.subscribe(observer);
    }
}
