/*
 * Sends log messages to Logcat and, through XLog, to a second log with a timestamp prefix. Error
 * and warning messages always reach XLog. Debug, info and verbose messages reach XLog only while
 * printXLog is true. That flag starts false and is loaded from the stored preference by a
 * background coroutine when the object first initializes, so calls made before that load finishes
 * skip XLog. readProc checks the same flag before logging the process's OOM adjustment score.
 */
package com.transsion.common.utils

import android.os.Process
import android.util.Log
import com.transsion.baselib.utils.TagLogger
import com.transsion.common.global.Contants
import com.transsion.watchute.WatchCameraCallback
import com.elvishew.xlog.XLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.BufferedReader
import java.io.File
import java.io.FileReader

object LogUtil {
    /**
     * Every logging call reads this without synchronization, and it stays false until the IO
     * coroutine in init has finished.
     */
    @JvmField var printXLog = false

    init {
        CoroutineScope(Dispatchers.IO).launch {
            printXLog = ToolsUtil.isPrintXLog()
        }
    }

    private val logger = TagLogger("HealthLife.full")

    fun logError(mes: String) {
        val timestamp = WatchCameraCallback.formatNow(Contants.getDateTimeFormat())
        val logMessage = "$timestamp  $mes"
        // Level 6 matches Log.ERROR, and the other methods pass the matching Log priority in the
        // same way. Only the XLog copy gets the timestamp; Logcat gets the raw message.
        XLog.log(6, logMessage)
        Log.e(logger.tag, mes)
    }

    fun logWarn(mes: String) {
        val timestamp = WatchCameraCallback.formatNow(Contants.getDateTimeFormat())
        val logMessage = "$timestamp  $mes"
        XLog.log(5, logMessage)
        Log.w(logger.tag, mes)
    }

    fun logDebug(mes: String) {
        if (printXLog) {
            val timestamp = WatchCameraCallback.formatNow(Contants.getDateTimeFormat())
            val logMessage = "$timestamp  $mes"
            XLog.log(3, logMessage)
        }
        logger.debug(mes)
    }

    fun logInfo(mes: String) {
        if (printXLog) {
            val timestamp = WatchCameraCallback.formatNow(Contants.getDateTimeFormat())
            val logMessage = "$timestamp  $mes"
            XLog.log(4, logMessage)
        }
        logger.info(mes)
    }

    fun logVerbose(mes: String) {
        if (printXLog) {
            val timestamp = WatchCameraCallback.formatNow(Contants.getDateTimeFormat())
            val logMessage = "$timestamp  $mes"
            XLog.log(2, logMessage)
        }
        Log.v(logger.tag, mes)
    }

    fun readProc() {
        if (!printXLog) return
        val pid = Process.myPid()
        // The file holds this process's current OOM adjustment score. It is read on an IO
        // coroutine, so the caller is not blocked.
        val path = "/proc/$pid/oom_score_adj"
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val file = File(path)
                if (file.canRead()) {
                    val result =
                        BufferedReader(FileReader(file)).readLines().firstOrNull() ?: ""
                    logDebug("sport : adj is $result")
                }
            } catch (e: Throwable) {
                // Any failure, including a read error, is logged instead of being rethrown.
                logError("read adj failed $e")
            }
        }
    }
}
