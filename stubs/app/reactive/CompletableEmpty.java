// Stands in for RxJava 3's CompletableEmpty under the name the code gives it: a Completable that
// completes at once; hands on to RxJava.
package app.reactive;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;

public final class CompletableEmpty extends Completable {
    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Completable.complete().subscribe(observer);
    }
}
