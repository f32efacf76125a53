package com.transsion.transvasdk.utils;

import android.content.Context;
import android.util.Log;

/**
 * Turns the SDK's debug logging on while the "VASports" log tag is loggable at debug level.
 */
public class DebugModeObserver {
    public static final String TAG = "VASports";
    private static final DebugModeObserver INSTANCE = new DebugModeObserver();
    private boolean mPrevious;

    public static DebugModeObserver getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        mPrevious = DebugMode.DEBUG;
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            DebugMode.DEBUG = true;
        }
    }

    public synchronized void deInit() {
        DebugMode.DEBUG = mPrevious;
    }
}
