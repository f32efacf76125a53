package com.lormeza.syncservice.transfer

/**
 * Once registered with LogUtils, receives its output in place of Logcat.
 */
interface ITransferLog {

    /**
     * 打印log
     *
     * @param msg 日志内容
     */
    fun printLog(msg: String)
}
