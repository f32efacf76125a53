/*
 * Wraps a single source so that its error is rewritten by a fixed mapper instance before reaching
 * the observer, while success values pass through as they are. Each subscription creates an inner
 * observer that reads the enclosing instance's mapper. That observer forwards the source's
 * Disposable to the downstream untouched, so disposing goes straight to the source.
 */
package app.rx;

import com.pritezo.melritec.sdk.v2.dfu.DfuErrorMapper;

import reactive.SingleObserver;
import reactive.Single;
import reactive.SingleSource;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;

import function.Function;

import util.ErrorRethrower;

import annotation.NonNull;

/**
 * Passes the error of the source through the DFU error mapper before it reaches the observer.
 */
public final class ErrorMapSingle<T> extends Single<T> {

    public final SingleSource<? extends T> source;
    public final Function<? super Throwable, ? extends Throwable> errorMapper;

    public ErrorMapSingle(io.reactivex.rxjava3.internal.operators.single.i_2 source) {
        this.source = source;
        this.errorMapper = DfuErrorMapper.INSTANCE;
    }

    @Override
    public final void subscribeActual(@NonNull SingleObserver<? super T> observer) {
        ErrorMapSingleObserver errorMapObserver = new ErrorMapSingleObserver(observer);
        source.subscribe(errorMapObserver);
    }

    public final class ErrorMapSingleObserver implements SingleObserver<T> {
        public final SingleObserver<? super T> downstream;

        public ErrorMapSingleObserver(SingleObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public final void onSubscribe(@NonNull Disposable d) {
            // There is no wrapping or validation here, so the downstream disposes the source's
            // Disposable directly.
            this.downstream.onSubscribe(d);
        }

        @Override
        public final void onSuccess(@NonNull T t) {
            downstream.onSuccess(t);
        }

        @Override
        public final void onError(@NonNull Throwable e) {
            SingleObserver<? super T> observer = downstream;
            Throwable mappedError;
            try {
                mappedError = errorMapper.apply(e);
            } catch (Throwable ex) {
                // A mapper failure does not replace the original error: it goes through
                // ErrorRethrower.rethrowIfFatal and is then sent downstream together with the
                // original in a CompositeException.
                ErrorRethrower.rethrowIfFatal(ex);
                mappedError = new CompositeException(e, ex);
            }
            observer.onError(mappedError);
        }
    }
}
