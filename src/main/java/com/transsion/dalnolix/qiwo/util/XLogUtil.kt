/*
 * A per-tag logger that filters messages through a global on/off switch and a minimum level, both
 * held in the companion object. It prefixes each message with the time, level, tag and an optional
 * success or failure mark, then writes it to logcat under one shared tag. Each public method picks
 * a level and delegates to log.
 */
package com.transsion.dalnolix.qiwo.util

import android.util.Log

import com.transsion.watchute.WatchCameraCallback

import java.text.SimpleDateFormat
import java.util.Locale

class XLogUtil(private val tag: String) {

    /**
     * 打印日志
     * @param level 日志级别
     * @param message 日志消息
     * @param isSuccess 是否显示成功或失败的标记
     */
    private fun log(level: LogLevel, message: String, isSuccess: Boolean? = null) {
        // Filtering follows the enum's declaration order, so a message passes only when its level
        // is declared at or after logLevel.
        if (!isEnabled || level.ordinal < logLevel.ordinal) {
            return // 如果未启用日志或当前级别低于设置的级别，则不打印日志
        }

        val timestamp = WatchCameraCallback.formatNow(
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        )
        val statusMark = when (isSuccess) {
            true -> "✅" // 成功标记
            false -> "❌" // 失败标记
            else -> "" // 默认不添加标记
        }

        val fullMessage = "[$timestamp] [$level] [$tag] $statusMark $message"  // 打印带时间戳和标记的日志
        // Any level other than DEBUG, INFO or WARN goes to Log.e, including ERROR, SUCCESS and
        // FAILURE.
        when (level) {
            LogLevel.DEBUG -> Log.d(logTAG, fullMessage)
            LogLevel.INFO -> Log.i(logTAG, fullMessage)
            LogLevel.WARN -> Log.w(logTAG, fullMessage)
            else -> Log.e(
                logTAG,
                fullMessage
            )
        }
    }


    // 具体日志打印方法
    fun d(message: String) = log(LogLevel.DEBUG, message)
    fun i(message: String) = log(LogLevel.INFO, message)
    fun w(message: String) = log(LogLevel.WARN, message)
    fun e(message: String) = log(LogLevel.ERROR, message)

    // 自定义成功或失败日志的便捷方法
    fun s(message: String) = log(LogLevel.SUCCESS, message, true)
    fun f(message: String) = log(LogLevel.FAILURE, message, false)




    // 使用伴生对象来管理全局设置
    companion object {
        // Shared by all instances, so changing it affects every logger at once.
        var isEnabled: Boolean = true // 是否启用日志打印
        var logTAG: String = "XLogUtil" // 日志TAG
        // 全局设置日志级别
        var logLevel: LogLevel = LogLevel.DEBUG
    }
}
