/*
 * Schedules Runnables onto an Android Handler's looper, either directly or through workers whose
 * pending tasks can be cancelled as a group. Each task is wrapped in ScheduledRunnable, which
 * reports exceptions instead of propagating them and also serves as the Disposable that removes
 * the task from the handler. Workers tag their messages with themselves, so one dispose call drops
 * all of a worker's pending tasks; direct tasks carry no tag and can only be cancelled one at a
 * time.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Message;

import annotations.Keep2;

import errors.ErrorReporter;

import rx.TaskScheduler;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends TaskScheduler {
    /**
     * The constructor sets this to true, so every posted message is marked asynchronous and is not
     * held back by synchronization barriers on the looper.
     */
    public final boolean async;
    public final Handler handler;
    public static final class HandlerWorker extends Worker {
        public final boolean async;
        public final Handler handler;
        public volatile boolean disposed;

        public HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @Override // rx.TaskScheduler.Worker
        @Keep2
        public Disposable schedule(Runnable runnable, long j, TimeUnit timeUnit) {
            if (runnable == null) {
                throw new NullPointerException("run == null");
            } else if (timeUnit == null) {
                throw new NullPointerException("unit == null");
            } else if (this.disposed) {
                return EmptyDisposable.INSTANCE;
            } else {
                ScheduledRunnable scheduledRunnable = new ScheduledRunnable(this.handler, runnable);
                Message obtain = Message.obtain(this.handler, scheduledRunnable);
                // Tagging the message with this worker lets dispose() remove all of this worker's
                // pending messages through removeCallbacksAndMessages(this).
                obtain.obj = this;
                if (this.async) {
                    obtain.setAsynchronous(true);
                }
                // The delay is truncated to whole milliseconds; for example, 1500 microseconds
                // becomes a 1 ms delay.
                this.handler.sendMessageDelayed(obtain, timeUnit.toMillis(j));
                // Checked again because dispose() may run on another thread between the first
                // check and the send, after its bulk removal, so the message is removed here
                // instead.
                if (!this.disposed) {
                    return scheduledRunnable;
                }
                this.handler.removeCallbacks(scheduledRunnable);
                return EmptyDisposable.INSTANCE;
            }
        }

        @Override // io.reactivex.rxjava3.disposables.Disposable
        public void dispose() {
            this.disposed = true;
            this.handler.removeCallbacksAndMessages(this);
        }

        @Override // io.reactivex.rxjava3.disposables.Disposable
        public boolean isDisposed() {
            return this.disposed;
        }
    }
    public static final class ScheduledRunnable implements Runnable, Disposable {
        public volatile boolean disposed;
        public final Handler handler;
        public final Runnable runnable;

        public ScheduledRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        @Override // io.reactivex.rxjava3.disposables.Disposable
        public void dispose() {
            this.handler.removeCallbacks(this);
            this.disposed = true;
        }

        @Override // io.reactivex.rxjava3.disposables.Disposable
        public boolean isDisposed() {
            return this.disposed;
        }

        public void run() {
            try {
                // Exceptions go to ErrorReporter instead of escaping, so a failing task cannot
                // crash the looper thread.
                this.runnable.run();
            } catch (Throwable th) {
                ErrorReporter.report(th);
            }
        }
    }
    public HandlerScheduler(Handler handler) {
        this.handler = handler;
        this.async = true;
    }

    @Override // rx.TaskScheduler
    public Worker createWorker() {
        return new HandlerWorker(this.handler, this.async);
    }

    @Override // rx.TaskScheduler
    @Keep2
    public Disposable scheduleDirect(Runnable runnable, long j, TimeUnit timeUnit) {
        if (runnable == null) {
            throw new NullPointerException("run == null");
        } else if (timeUnit != null) {
            ScheduledRunnable scheduledRunnable = new ScheduledRunnable(this.handler, runnable);
            // Unlike the worker path, this message has no obj tag, so only the returned handle can
            // cancel it.
            Message obtain = Message.obtain(this.handler, scheduledRunnable);
            if (this.async) {
                obtain.setAsynchronous(true);
            }
            this.handler.sendMessageDelayed(obtain, timeUnit.toMillis(j));
            return scheduledRunnable;
        } else {
            throw new NullPointerException("unit == null");
        }
    }
}
