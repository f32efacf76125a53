// Stands in for the shrunk name of RxJava 3's CompletableOnErrorComplete in its one-argument form: the source's
// error completes it (Completable.onErrorComplete()).
package io.reactivex.rxjava3.internal.operators.completable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.internal.functions.Functions;

public final class i_2 extends Completable {
    private final CompletableOnErrorComplete inner;

    public i_2(CompletableSource source) {
        inner = new CompletableOnErrorComplete(source, Functions.alwaysTrue());
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        inner.subscribe(observer);
    }
}
