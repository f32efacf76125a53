package filelog

import com.elvishew.xlog.XLog

/**
 * The app's file log: lines go through the xlog printers that App sets up (the file printer among
 * them), at the given android.util.Log level.
 */
class FileLog private constructor() {

    fun log(level: Int, line: String) {
        XLog.log(level, line)
    }

    companion object {
        lateinit var instance: FileLog

        fun init() {
            if (!::instance.isInitialized) {
                instance = FileLog()
            }
        }
    }
}
