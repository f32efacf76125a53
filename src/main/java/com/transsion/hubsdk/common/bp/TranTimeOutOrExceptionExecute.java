/*
 * Runs a caller-supplied remote call and returns its value, or null when it throws
 * RemoteException. Exceptions are reported through TranThubBpManager, using the stored Context
 * when one was given and the context-free overload otherwise. Two of the run methods also time the
 * call in wall-clock milliseconds and pass the cost to recordTimeout, which reports only calls
 * taking at least 200 ms. timeOutRun logs its exceptions through ResultLogger instead of reporting
 * them.
 */
package com.transsion.hubsdk.common.bp;

import android.content.Context;
import android.os.RemoteException;

import com.transsion.hubsdk.aosp.hardware.input.ResultLogger;

public class TranTimeOutOrExceptionExecute<T> {
    private static final String TAG = TranTimeOutOrExceptionExecute.class.getSimpleName();

    /**
     * 200ms 超时策略
     */
    private static final long TIMEOUT = 200;
    /**
     * Null when built with the no-argument constructor, which makes every report use the overload
     * without a Context.
     */
    private Context mTranContext;

    public TranTimeOutOrExceptionExecute(Context context) {
        mTranContext = context;
    }

    public TranTimeOutOrExceptionExecute() {
    }

    public T exceptionRun(TranTimeOutOrExceptionExecute.ExceptionRunnable<T> runnable, String func) {
        T result = null;
        try {
            result= runnable.run();
        } catch (RemoteException e) {
            if(mTranContext != null) {
                TranThubBpManager.recordException(mTranContext, func, e);
            } else {
                TranThubBpManager.recordException(func, e);
            }
        }
        return result;
    }

    /**
     * 超过200ms 时记录超时
     * @param methodName 被调用的方法名
     * @param cost 耗时（毫秒）
     */
    public void recordTimeout(String methodName, long cost) {
        // Inclusive bound: a cost of exactly 200 is reported, but 199 is not.
        if(cost >= TIMEOUT) {
            if(mTranContext != null) {
                TranThubBpManager.recordTimeout(mTranContext, methodName, cost);
            } else {
                TranThubBpManager.recordTimeout(methodName, cost);
            }
        }
    }

    public T timeOutAndExceptionRun(TranTimeOutOrExceptionExecute.TimeOutAndExceptionRunnable<T> runnable, String func) {
        T result = null;
        long startTime = System.currentTimeMillis();
        try {
            result= runnable.run();
        } catch (RemoteException e) {
            if(mTranContext != null) {
                TranThubBpManager.recordException(mTranContext, func, e);
            } else {
                TranThubBpManager.recordException(func, e);
            }
        }
        long endTime = System.currentTimeMillis();
        // Also measured after a caught exception, so a failing call that took 250 ms is reported
        // both as an exception and as a timeout.
        long cost = (endTime - startTime);
        recordTimeout(func, cost);
        return result;
    }

    public T timeOutRun(TranTimeOutOrExceptionExecute.TimeOutRunnable<T> runnable, String func) {
        T result = null;
        long startTime = System.currentTimeMillis();
        try {
            result= runnable.run();
        } catch (RemoteException e) {
            // Unlike timeOutAndExceptionRun, this exception is only logged and not passed to
            // TranThubBpManager.
            ResultLogger.logException("TimeOutException : ",e,TAG);
        }
        long endTime = System.currentTimeMillis();
        long cost = (endTime - startTime);
        recordTimeout(func, cost);
        return result;
    }

    /**
     * The three interfaces have the same shape; each run method accepts only its own type.
     */
    public interface ExceptionRunnable<T> {
        T run() throws RemoteException;
    }

    public interface TimeOutAndExceptionRunnable<T> {
        T run() throws RemoteException;
    }

    public interface TimeOutRunnable<T> {
        T run() throws RemoteException;
    }
}
