package logrecord

import android.util.Log

class LogRecorder private constructor() {

    fun write(level: Int, line: String) {
        Log.println(level, "LogRecorder", line)
    }

    companion object {
        lateinit var instance: LogRecorder

        @JvmStatic
        @Synchronized
        fun ensureInstance() {
            if (!::instance.isInitialized) instance = LogRecorder()
        }
    }
}
