// Stands in for the shrunk name of RxJava 3's CompletableHide (final in the library): it hands each
// subscription on to a CompletableHide over the same source; h = subscribe(), d = doFinally(action).
package io.reactivex.rxjava3.internal.operators.completable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.disposables.Disposable;

public final class i_2 extends Completable {
    private final CompletableHide hide;

    public i_2(CompletableSource source) {
        hide = new CompletableHide(source);
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        hide.subscribe(observer);
    }

    public Disposable h() {
        return subscribe();
    }

    public Completable d(io.reactivex.rxjava3.functions.Action onFinally) {
        return doFinally(onFinally);
    }
}
