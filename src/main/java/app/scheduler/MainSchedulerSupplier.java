/*
 * Supplies the main-thread HandlerScheduler to the AndroidSchedulers initializer.
 */
package app.scheduler;

import java.util.concurrent.Callable;

public final class MainSchedulerSupplier implements Callable {
  @Override public final Object call() {
    return AndroidSchedulers.MainThreadHolder.INSTANCE;
  }
}
