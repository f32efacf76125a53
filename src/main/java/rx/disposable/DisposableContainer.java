/*
 * Add, remove and delete operations for a container of disposables, implemented by
 * CompositeDisposable.
 */
package rx.disposable;

import io.reactivex.rxjava3.disposables.Disposable;

public interface DisposableContainer {
    boolean remove(Disposable disposable);

    boolean add(Disposable disposable);

    boolean delete(Disposable disposable);
}
