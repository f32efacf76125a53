/*
 * Keeps exceptions whose message mentions RemoteServiceException from reaching the previous
 * default handler, only logging them, and passes every other one on.
 */
package com.transsion.common.utils

import android.util.Log

class RemoteExceptionHandler : Thread.UncaughtExceptionHandler {
    /**
     * Read once at construction, so it holds whichever handler was the default before this one is
     * installed.
     */
    private val defaultHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            // Matched on message text, not on exception type.
            if (throwable.message?.contains("RemoteServiceException") == true) {
                // 捕获到RemoteServiceException，特殊处理
                Log.e("MyExceptionHandler", "Caught RemoteServiceException: ", throwable)
            } else {
                // 对于其他异常，使用默认的异常处理器
                defaultHandler?.uncaughtException(thread, throwable)
            }
        } catch (e: Exception) {
            // 防止在处理异常时再抛出异常
            Log.e("MyExceptionHandler", "Error while handling exception: ", e)
            defaultHandler?.uncaughtException(thread, throwable)
        }
    }
}
