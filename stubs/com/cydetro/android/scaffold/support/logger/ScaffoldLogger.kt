// Stand-in for the scaffold library's named logger (not served): writes its records to
// android.util.Log under its name; log() writes at INFO, or DEBUG when built as a debug logger.
package com.cydetro.android.scaffold.support.logger

import android.util.Log

class ScaffoldLogger(val name: String, private val debug: Boolean) {
    fun log(message: String?) = write(LogRecord(name, if (debug) LogLevel.DEBUG else LogLevel.INFO, message, null))

    fun warn(throwable: Throwable?, message: String?) = write(LogRecord(name, LogLevel.WARN, message, throwable))

    fun write(record: LogRecord) {
        val text = record.message.orEmpty() + (record.throwable?.let { "\n" + Log.getStackTraceString(it) } ?: "")
        Log.println(record.level.priority, record.name, text)
    }
}
