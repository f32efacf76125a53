/*
 * Holds many Disposables and disposes them together. add stores a disposable in an OpenHashSet
 * created on first use, or disposes it at once if the container is already disposed. delete takes
 * one out without disposing it, while remove takes it out and disposes it. dispose marks the
 * container disposed only once, detaches the set under the lock, and disposes each member outside
 * the lock. The volatile disposed flag lets each method return early without locking before it
 * checks again inside synchronized (this).
 */
package rx.disposable;

import app.markers.NonNull;

import app.markers.Nullable;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.internal.util.OpenHashSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import util.ErrorRethrower;

public final class CompositeDisposable implements Disposable, DisposableContainer {
    public OpenHashSet<Disposable> disposables;
    public volatile boolean disposed;

    public CompositeDisposable() {
    }

    public static void disposeAll(@Nullable OpenHashSet set) {
        if (set == null) {
            return;
        }
        Object[] objects = set.d;
        List list = null;
        // Null slots and non-Disposable entries fail the instanceof check and are skipped.
        for (Object o : objects) {
            boolean match = o instanceof Disposable;
            if (match) {
                try {
                    ((Disposable) o).dispose();
                } catch (Throwable throwable) {
                    ErrorRethrower.rethrowIfFatal(throwable);
                    // Collecting a failure instead of throwing at once lets the loop still dispose
                    // the remaining members.
                    if (list == null) {
                        list = new ArrayList();
                    }
                    list.add(throwable);
                }
            }
        }
        // A single failure is rethrown through ExceptionHelper.wrapOrThrow, and two or more are
        // thrown together as a CompositeException.
        if (list != null) {
            if (list.size() == 1) {
                throw ExceptionHelper.wrapOrThrow((Throwable) list.get(0));
            }
            throw new CompositeException(list);
        }
    }

    @Override
    public boolean remove(@NonNull Disposable disposable) {
        // Only a disposable that was found and taken out gets disposed; otherwise it is left
        // untouched and false is returned.
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean add(@NonNull Disposable disposable) {
        Objects.requireNonNull(disposable, "disposable is null");
        // The unlocked check is a fast path, and it is repeated under the lock because dispose may
        // run in between.
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    OpenHashSet<Disposable> set = disposables;
                    if (set == null) {
                        set = new OpenHashSet<>();
                        disposables = set;
                    }
                    set.a(disposable);
                    return true;
                }
            }
        }
        // Reached only when the container is already disposed. The incoming disposable is disposed
        // here so it is not left live, and false reports that it was not stored.
        disposable.dispose();
        return false;
    }

    @Override
    public boolean delete(@NonNull Disposable disposable) {
        Objects.requireNonNull(disposable, "disposable is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }
            OpenHashSet<Disposable> set = disposables;
            if (set != null) {
                Object[] keys = set.d;
                int mask = set.a;
                // Linear probing from the mixed hash slot until the entry or an empty slot is found
                int h0 = disposable.hashCode() * -1640531527;
                int index = (h0 ^ h0 >>> 16) & mask;
                Object obj = keys[index];
                boolean flag = false;
                if (obj != null) {
                    if (!obj.equals(disposable)) {
                        do {
                            // Wraps past the last slot, so with mask 15, slot 15 steps to slot 0.
                            index = index + 1 & mask;
                            obj = keys[index];
                            // An empty slot ends the probe chain, which means the disposable is
                            // not held.
                            if (obj == null) {
                                return false;
                            }
                        } while (!obj.equals(disposable));
                    }
                    set.b(index, mask, keys);
                    flag = true;
                }
                if (flag) {
                    return true;
                }
            }
            // Also reached when no set has been created yet or the first probed slot is empty.
            return false;
        }
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        OpenHashSet<Disposable> disposables;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // Set before the lock is released, so a concurrent add sees it and disposes its
            // argument instead of storing it into the detached set.
            disposed = true;
            disposables = this.disposables;
            this.disposables = null;
        }
        // Members are disposed outside the lock, so their dispose code cannot block other callers.
        // Failures propagate to the caller with the flag already set.
        disposeAll(disposables);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
