package xlog

import android.util.Log

/**
 * The log-file copy that LogUtil writes besides logcat: each line goes out at the given priority
 * under the HealthLife.xlog tag.
 */
class XLog private constructor() {

    fun log(priority: Int, message: String) {
        Log.println(priority, TAG, message)
    }

    companion object {
        private const val TAG = "HealthLife.xlog"

        @JvmStatic
        val instance = XLog()

        @JvmStatic
        fun init() {
        }
    }
}
