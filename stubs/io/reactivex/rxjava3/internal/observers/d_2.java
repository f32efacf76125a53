// Stands in for the shrunk name of RxJava 3's BlockingMultiObserver (its fields are package-private
// in the library): a latch that a completable counts down; b = error, c = upstream, d = cancelled.
package io.reactivex.rxjava3.internal.observers;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.CountDownLatch;

public final class d_2<T> extends CountDownLatch implements CompletableObserver {
    public Throwable b;
    public Disposable c;
    public volatile boolean d;

    public d_2() {
        super(1);
    }

    @Override
    public void onSubscribe(Disposable upstream) {
        c = upstream;
        if (d) {
            upstream.dispose();
        }
    }

    @Override
    public void onComplete() {
        countDown();
    }

    @Override
    public void onError(Throwable e) {
        b = e;
        countDown();
    }
}
