/*
 * Callbacks for a dial background transfer: start, progress updates, completion, or an error with
 * a THDError code and description.
 */
package com.transsion.wearablelinksdk.bean

interface OnTransDialBackgroundListener {
    /**
     * 进度
     */
    fun onTransProgress(progress: Int)

    /**
     * 开始传输
     */
    fun onTransStart()

    /**
     * 传输完成
     */
    fun onTransCompleted()

    /**
     * 出错了
     */
    fun onTransError(errorCode:THDError,desc:String)
}
