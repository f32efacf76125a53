package log

import com.transsion.common.utils.LogUtil

/** The health pages' debug log. */
object HealthLog {
    @JvmStatic
    fun log(msg: String) {
        LogUtil.logDebug(msg)
    }
}
