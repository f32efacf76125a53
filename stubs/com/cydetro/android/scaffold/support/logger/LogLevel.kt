// Stand-in for the scaffold library's log levels (com.cydetro.android.scaffold.support.logger, not
// served): each level names the android.util.Log priority it is written at.
package com.cydetro.android.scaffold.support.logger

import android.util.Log

enum class LogLevel(val priority: Int) {
    VERBOSE(Log.VERBOSE), DEBUG(Log.DEBUG), INFO(Log.INFO), WARN(Log.WARN), ERROR(Log.ERROR)
}
