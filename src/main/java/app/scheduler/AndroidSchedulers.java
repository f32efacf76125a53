/*
 * Provides a process-wide scheduler that runs work on the Android main thread. The static
 * initializer asks MainSchedulerSupplier for it, which triggers MainThreadHolder's own static
 * initialization to build a HandlerScheduler on the main looper. That instance is stored once in
 * mainScheduler and returned by getScheduler.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Looper;

import rx.TaskScheduler;

import io.reactivex.rxjava3.internal.util.ExceptionHelper;

public final class AndroidSchedulers {
    public static final TaskScheduler mainScheduler;

    static {
        MainSchedulerSupplier mainSchedulerSupplier = new MainSchedulerSupplier();
        try {
            TaskScheduler callResult = (TaskScheduler) mainSchedulerSupplier.call();
            if (callResult != null) {
                mainScheduler = callResult;
            } else {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable th) {
            // Any failure, including the null check above, is rethrown, so class initialization
            // fails rather than leaving mainScheduler unassigned.
            throw ExceptionHelper.wrapOrThrow(th);
        }
    }

    public static TaskScheduler getScheduler() {
        TaskScheduler taskScheduler = mainScheduler;
        if (taskScheduler != null) {
            return taskScheduler;
        }
        throw new NullPointerException("scheduler == null");
    }

    public static final class MainThreadHolder {
        public static final HandlerScheduler INSTANCE;

        static {
            Looper mainLooper = Looper.getMainLooper();
            TaskScheduler scheduler = AndroidSchedulers.mainScheduler;
            // Messages go to the main looper, so every task scheduled through this instance runs
            // on the main thread.
            INSTANCE = new HandlerScheduler(new Handler(mainLooper));
        }
    }
}
