// Stands in for the shrunk name of RxJava 3's CompletableEmpty (final, private constructor in the library):
// a = the instance, which completes at once by handing on to CompletableEmpty.INSTANCE.
package io.reactivex.rxjava3.internal.operators.completable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;

public final class c_2 extends Completable {
    public static final c_2 a = new c_2();

    private c_2() {
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        CompletableEmpty.INSTANCE.subscribe(observer);
    }
}
