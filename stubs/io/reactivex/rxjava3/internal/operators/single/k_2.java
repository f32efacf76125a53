// Stands in for a shrunk name of RxJava 3's SingleOnErrorReturn (what Single.onErrorReturnItem builds: the source,
// no value function, the item): hands on to RxJava.
package io.reactivex.rxjava3.internal.operators.single;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

public final class k_2<T> extends Single<T> {
    private final SingleOnErrorReturn<T> onErrorReturn;

    public k_2(SingleSource<? extends T> source, Function<? super Throwable, ? extends T> valueSupplier, T value) {
        onErrorReturn = new SingleOnErrorReturn<>(source, valueSupplier, value);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        onErrorReturn.subscribe(observer);
    }
}
