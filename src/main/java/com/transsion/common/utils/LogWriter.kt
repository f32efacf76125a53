/*
 * Prefixes each message with the current time and writes it to LogRecorder, info at level 3 and
 * warn at level 4. logInfo and logWarn ensure the recorder exists themselves, while write relies
 * on init having run first.
 */
package com.transsion.common.utils

import com.transsion.common.global.Contants
import com.transsion.watchute.WatchCameraCallback
import logrecord.LogRecorder

object LogWriter {

  @JvmStatic
  fun init() = LogRecorder.ensureInstance()

  @JvmStatic
  fun write(level: Int, line: String) = LogRecorder.instance.write(level, line)

  @JvmStatic
  fun logInfo(content: String) {
    val timeStr = WatchCameraCallback.formatNow(
      Contants.getDateTimeFormat()
    )
    val logStr = "$timeStr  $content"
    LogRecorder.ensureInstance()
    LogRecorder.instance.write(3, logStr)
  }

  @JvmStatic
  fun logWarn(content: String) {
    val timeStr = WatchCameraCallback.formatNow(
      Contants.getDateTimeFormat()
    )
    val logStr = "$timeStr  $content"
    LogRecorder.ensureInstance()
    LogRecorder.instance.write(4, logStr)
  }
}
