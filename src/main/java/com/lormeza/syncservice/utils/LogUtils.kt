/*
 * LogUtils is a shared logger that sends each message either to a registered ITransferLog listener
 * or to Android Logcat. Once setLogListener has been called, every method writes to the listener
 * instead of Logcat and prefixes the text with a space (and the tag, if one is given). Only the
 * printLog overloads check mLogEnabled.
 */
package com.lormeza.syncservice.utils

import android.os.Looper
import android.util.Log
import com.lormeza.syncservice.transfer.ITransferLog

object LogUtils {
    /**
     * setLogListener only accepts a non-null callback, so within this object the listener can be
     * replaced but never cleared back to Logcat output.
     */
    private var mLogPrint: ITransferLog? = null
    private val DEBUG_LOG = true
    var mLogEnabled = true

    fun printLog(logMsg: String) {
        when {
            mLogEnabled && mLogPrint != null -> {
                mLogPrint!!.printLog(" $logMsg")
            }
            mLogEnabled -> {
                Log.i("transferData", logMsg)
            }
        }
    }

    /**
     * Gated by the DEBUG_LOG constant rather than mLogEnabled, so setLogEnable(false) does not
     * silence it.
     */
    fun printLogD(logMsg: String) {
        if (DEBUG_LOG) {
            when {
                mLogPrint != null -> {
                    mLogPrint!!.printLog(" $logMsg")
                }
                else -> {
                    Log.i("transferData", logMsg)
                }

            }
        }
    }

    /**
     * Only the throwable's message is logged, never its stack trace; a throwable with a null
     * message produces no output. mLogEnabled is ignored.
     */
    fun printStackTrace(msg: String, throwable: Throwable) {
        val message = throwable.message
        when {
            mLogPrint != null -> if (message != null) {
                mLogPrint!!.printLog("$msg $message")
            }
            message != null -> Log.i("printStackTrace ", "$msg $message")
        }
    }

    fun printLog(tag: String, logMsg: String) {
        when {
            mLogEnabled && mLogPrint != null -> {
                mLogPrint!!.printLog(" $tag $logMsg")
            }
            mLogEnabled -> {
                Log.i(tag, logMsg)
            }
        }
    }

    fun printLogD(tag: String, logMsg: String) {
        if (DEBUG_LOG) {
            when {
                mLogPrint != null -> {
                    mLogPrint!!.printLog(" $tag $logMsg")
                }
                else -> {
                    Log.i(tag, logMsg)
                }
            }
        }
    }

    fun printStackTrace(throwable: Throwable) {
        val message = throwable.message
        when {
            mLogPrint != null -> if (message != null) {
                mLogPrint!!.printLog(message)
            }
            message != null -> Log.i("printStackTrace ", message)
        }
    }

    val isUIThread: Boolean
        get() = Looper.getMainLooper() == Looper.myLooper()

    /**
     * Ignores mLogEnabled; with a listener set, the listener gets the same text format as
     * printLog, with no mark that it is an error.
     */
    fun printLogE(tag: String, logMsg: String) {
        when {
            mLogPrint != null -> {
                mLogPrint!!.printLog(" $tag $logMsg")
            }
            else -> {
                Log.e(tag, logMsg)
            }
        }
    }

    fun setLogEnable(enable: Boolean) {
        mLogEnabled = enable
    }

    fun setLogListener(callback: ITransferLog) {
        mLogPrint = callback
    }
}
