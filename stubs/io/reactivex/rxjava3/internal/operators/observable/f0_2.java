// Stands in for the shrunk name of RxJava 3's ObservableSerialized (final in the library): it hands
// each subscription on to an ObservableSerialized over the same source.
package io.reactivex.rxjava3.internal.operators.observable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

public final class f0_2<T> extends Observable<T> {
    private final ObservableSerialized<T> serialized;

    public f0_2(Observable<T> source) {
        serialized = new ObservableSerialized<>(source);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        serialized.subscribe(observer);
    }
}
