package qd

import log.LogUtil

/** The device pages' logger: hands each line to the app's LogUtil. */
object DeviceLogger {
    @JvmStatic
    fun log(msg: String) = LogUtil.log(msg)
}
