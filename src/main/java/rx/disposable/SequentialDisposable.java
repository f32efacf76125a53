/*
 * Wraps one Disposable in an AtomicReference and delegates disposal and the disposed check on that
 * reference to RxJava's DisposableHelper. The constructor leaves the reference null.
 */
package rx.disposable;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class SequentialDisposable implements Disposable {
    public final AtomicReference<Disposable> reference;

    public SequentialDisposable() {
        this.reference = new AtomicReference<>();
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this.reference);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(this.reference.get());
    }
}
