/*
 * Adapts a MainHandler to Executor: each execute posts the runnable to that handler, so tasks run
 * on the handler's thread.
 */
package gms.api;

import android.os.Handler;

import handlers.MainHandler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(MainHandler mainHandler) {
        this.handler = mainHandler;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        this.handler.post(runnable);
    }
}
