// Stands in for the shrunk name of RxJava 3's ObservableLastSingle (final in the library): a Single of the
// source's last item, or of the default item when the source ends empty; hands on to ObservableLastSingle.
package io.reactivex.rxjava3.internal.operators.observable;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

public final class z_2<T> extends Single<T> {
    private final ObservableLastSingle<T> last;

    public z_2(ObservableSource<T> source, T defaultItem) {
        last = new ObservableLastSingle<>(source, defaultItem);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        last.subscribe(observer);
    }
}
