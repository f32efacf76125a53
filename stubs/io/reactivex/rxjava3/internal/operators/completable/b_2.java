// Stands in for the shrunk name of RxJava 3's CompletableDefer (final in the library): each subscription asks the
// supplier for a new Completable and hands on to a CompletableDefer over it.
package io.reactivex.rxjava3.internal.operators.completable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Supplier;

public final class b_2 extends Completable {
    private final CompletableDefer defer;

    public b_2(Supplier<? extends CompletableSource> supplier) {
        defer = new CompletableDefer(supplier);
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        defer.subscribe(observer);
    }
}
