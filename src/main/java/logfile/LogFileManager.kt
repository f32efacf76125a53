package logfile

import com.transsion.common.device.BaseDevice
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Where the app's log files lie: one directory (ending with a separator) holding the debug, info
 * and error logs.
 */
class LogFileManager private constructor() {
    val logDirPath: String = BaseDevice.getApplication().filesDir.absolutePath + File.separator + "log" + File.separator
    val debugLogPath: String get() = logDirPath + "debug.log"
    val infoLogPath: String get() = logDirPath + "info.log"
    val errorLogPath: String get() = logDirPath + "error.log"

    object Holder {
        val instance = LogFileManager()
    }

    companion object {
        val dateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)
    }
}
