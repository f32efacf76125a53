/*
 * Collects Disposable resources so they can be released together. Items sit in a lazily created
 * list guarded by this object's monitor, and the volatile disposed flag lets calls skip the lock
 * once disposal is done. After dispose, add releases any new item at once and remove and delete do
 * nothing. dispose releases the collected items outside the lock, then throws any failures it
 * gathered.
 */
package app.disposable;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import rx.disposable.DisposableContainer;
import util.ErrorRethrower;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public final class CompositeDisposable implements Disposable, DisposableContainer {
    public LinkedList disposables;
    public volatile boolean disposed;

    @Override
    public final boolean delete(Disposable item) {
        if (remove(item)) {
            item.dispose();
            return true;
        }
        return false;
    }

    @Override
    public final boolean add(Disposable item) {
        // Checked again inside the lock so a concurrent dispose cannot slip in between the check
        // and the insert.
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    LinkedList list = disposables;
                    if (list == null) {
                        list = new LinkedList<>();
                        disposables = list;
                    }
                    list.add(item);
                    return true;
                }
            }
        }
        // Reached only once disposed: the item is released at once instead of being stored.
        item.dispose();
        return false;
    }

    @Override
    public final boolean remove(Disposable item) {
        Objects.requireNonNull(item, "Disposable item is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }
            LinkedList list = disposables;
            if (list != null && list.remove(item)) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void dispose() {
        if (disposed) {
            return;
        }
        List disposables;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            // The list is detached under the lock and disposed after leaving it, so item callbacks
            // never run while this monitor is held.
            disposables = this.disposables;
            this.disposables = null;
        }
        if (disposables != null) {
            List<Throwable> errors = null;
            for (Disposable item : (List<Disposable>) disposables) {
                try {
                    item.dispose();
                } catch (Throwable e) {
                    // Fatal errors propagate at once; other failures are collected so the
                    // remaining items are still disposed.
                    ErrorRethrower.rethrowIfFatal(e);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(e);
                }
            }
            if (errors != null) {
                // A single failure is rethrown through ExceptionHelper.wrapOrThrow, while several
                // are combined into one CompositeException.
                if (errors.size() == 1) {
                    throw ExceptionHelper.wrapOrThrow(errors.get(0));
                }
                throw new CompositeException(errors);
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return disposed;
    }
}
