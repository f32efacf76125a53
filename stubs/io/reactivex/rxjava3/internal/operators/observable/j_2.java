// Stands in for the shrunk name of RxJava 3's ObservableDoOnLifecycle (final in the library): it
// hands each subscription on to an ObservableDoOnLifecycle over the same source, subscribe consumer
// and dispose action.
package io.reactivex.rxjava3.internal.operators.observable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

public final class j_2<T> extends Observable<T> {
    private final ObservableDoOnLifecycle<T> lifecycle;

    public j_2(Observable<T> source, Consumer<? super Disposable> onSubscribe, Action onDispose) {
        lifecycle = new ObservableDoOnLifecycle<>(source, onSubscribe, onDispose);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        lifecycle.subscribe(observer);
    }
}
