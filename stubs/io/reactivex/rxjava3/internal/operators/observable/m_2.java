// Stands in for a shrunk name of RxJava 3's ObservableSingleSingle: a Single of the one item its
// source emits (an error when the source emits none or more than one); hands on to RxJava.
package io.reactivex.rxjava3.internal.operators.observable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

public final class m_2<T> extends Single<T> {
    private final ObservableSource<T> source;

    public m_2(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        Observable.wrap(source).singleOrError().subscribe(observer);
    }
}
