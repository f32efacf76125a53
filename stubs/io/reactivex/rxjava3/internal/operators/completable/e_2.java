// Stands in for the shrunk name of RxJava 3's CompletableFromAction (final in the library): it hands each
// subscription on to a CompletableFromAction over the same action; j = subscribeOn(scheduler).
package io.reactivex.rxjava3.internal.operators.completable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Action;

public final class e_2 extends Completable {
    private final CompletableFromAction fromAction;

    public e_2(Action action) {
        fromAction = new CompletableFromAction(action);
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        fromAction.subscribe(observer);
    }

    public Completable j(Scheduler scheduler) {
        return subscribeOn(scheduler);
    }
}
