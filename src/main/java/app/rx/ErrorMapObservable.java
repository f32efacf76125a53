/*
 * Wraps an observable source so that any error it emits is first run through a fixed mapper
 * instance, while items and completion pass through unchanged. Each subscription builds its own
 * ErrorMapObserver. That observer sits between the source and the real observer, and it also
 * serves as the downstream's Disposable, forwarding disposal to the upstream Disposable it
 * received in onSubscribe.
 */
package app.rx;

import com.pritezo.melritec.sdk.v2.dfu.DfuObservableErrorMapper;

import reactive.CancelListener;
import reactive.FlowableSource;
import reactive.ObservableSource;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;

import function.Function;

import upstream.HasUpstreamSource;

import util.ErrorRethrower;

import annotation.NonNull;

/**
 * Passes every error of the source through the DFU error mapper before it reaches the observer.
 */
public final class ErrorMapObservable<T> extends FlowableSource<T> implements HasUpstreamSource<T> {

    public final ObservableSource<T> source;
    public final Function<? super Throwable, ? extends Throwable> errorMapper;

    public ErrorMapObservable(ObservableCreate<T> source) {
        this.source = source;
        // The mapper is always the shared singleton, and callers cannot supply their own.
        this.errorMapper = DfuObservableErrorMapper.INSTANCE;
    }

    @Override
    public final void subscribeActual(CancelListener<? super T> observer) {
        ErrorMapObserver<T> errorMapObserver = new ErrorMapObserver<>(observer, errorMapper);
        source.subscribe(errorMapObserver);
    }

    public static final class ErrorMapObserver<T> implements CancelListener<T>, Disposable {
        public final CancelListener<? super T> downstream;
        public final Function<? super Throwable, ? extends Throwable> errorMapper;
        public Disposable upstream;

        public ErrorMapObserver(CancelListener<? super T> downstream,
                                Function<? super Throwable, ? extends Throwable> errorMapper) {
            this.downstream = downstream;
            this.errorMapper = errorMapper;
        }

        @Override
        public final void onSubscribe(@NonNull Disposable d) {
            // DisposableHelper.validate rejects a null or a second Disposable, so upstream is set
            // at most once and the downstream hears of the subscription only once.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;

                // Hands this wrapper rather than d downstream, so disposal requests come back
                // through dispose below.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onNext(@NonNull T t) {
            downstream.onNext(t);
        }

        @Override
        public final void onError(@NonNull Throwable e) {
            CancelListener<? super T> observer = downstream;
            Throwable mappedError;
            try {
                mappedError = errorMapper.apply(e);
            } catch (Throwable ex) {
                // A failure of the mapper itself is first handed to ErrorRethrower.rethrowIfFatal,
                // then combined with the original error in a CompositeException so neither is
                // lost.
                ErrorRethrower.rethrowIfFatal(ex);
                mappedError = new CompositeException(e, ex);
            }
            observer.onError(mappedError);
        }

        @Override
        public final void onComplete() {
            downstream.onComplete();
        }

        @Override
        public final void dispose() {
            // Valid only after onSubscribe has stored upstream, since upstream is null until then.
            upstream.dispose();
        }

        @Override
        public final boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
