// Stand-in for the scaffold library's log record (not served): one line for a named logger.
package com.cydetro.android.scaffold.support.logger

class LogRecord(val name: String, val level: LogLevel, val message: String?, val throwable: Throwable?)
