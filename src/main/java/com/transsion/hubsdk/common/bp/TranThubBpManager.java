package com.transsion.hubsdk.common.bp;

import android.content.Context;

import com.transsion.hubsdk.common.util.TranSdkLog;

/**
 * Records the exceptions and slow calls of the hub SDK's OS service calls.
 */
public final class TranThubBpManager {
    private static final String TAG = "TranThubBpManager";

    private TranThubBpManager() {
    }

    public static void recordException(Context context, String func, Exception e) {
        recordException(func, e);
    }

    public static void recordException(String func, Exception e) {
        a(func, e);
    }

    public static void recordTimeout(Context context, String methodName, long cost) {
        recordTimeout(methodName, cost);
    }

    public static void recordTimeout(String methodName, long cost) {
        TranSdkLog.w(TAG, "timeout " + methodName + " cost:" + cost);
    }

    public static void a(String func, Throwable e) {
        TranSdkLog.e(TAG, "exception " + func + ": " + e);
    }
}
