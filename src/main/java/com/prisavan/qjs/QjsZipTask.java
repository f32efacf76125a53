/*
 * Runs watchface.make() on a single-thread executor owned by this task, shuts that executor down,
 * then posts the completion callback to the handler 2500 ms later.
 */
package com.prisavan.qjs;

import android.os.Handler;

import com.prisavan.qjs.callback.QjsZipCompletedListener;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class QjsZipTask implements Runnable {

    private QjsWatchface watchface;

    private Handler handler;

    private Executor executor;

    private QjsZipCompletedListener completedListener;

    public QjsZipTask(QjsWatchface watchface, Handler handler, QjsZipCompletedListener completedListener) {
        this.watchface = watchface;
        this.handler = handler;
        this.executor = Executors.newSingleThreadExecutor();
        this.completedListener = completedListener;
    }

    public void execute() {
        executor.execute(this);
    }

    @Override
    public void run() {
        watchface.make();
        ((ExecutorService) executor).shutdown();
        handler.postDelayed(
                () -> completedListener.onCompleted(), 2500);
    }
}
