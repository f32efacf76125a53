package com.transsion.transvasdk.utils;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * The SDK's own worker thread for delayed jobs such as time-outs.
 */
public class VAHandler {
    private static final VAHandler INSTANCE = new VAHandler();
    private HandlerThread mThread;
    private Handler mHandler;

    public static VAHandler getInstance() {
        return INSTANCE;
    }

    public synchronized void init() {
        if (mThread == null) {
            mThread = new HandlerThread("VASDK-handler");
            mThread.start();
            mHandler = new Handler(mThread.getLooper());
        }
    }

    public synchronized void deInit() {
        if (mThread != null) {
            mHandler.removeCallbacksAndMessages(null);
            mThread.quitSafely();
            mThread = null;
            mHandler = null;
        }
    }

    public synchronized Handler getHandler() {
        if (mHandler == null) {
            init();
        }
        return mHandler;
    }
}
