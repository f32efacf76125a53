/*
 * Callbacks for a watch face transfer: start, progress, completion, an error with a message, and
 * the install state as a Boolean.
 */
package com.transsion.wearablelinksdk.listener

import com.transsion.wearablelinksdk.bean.THDError

interface OnWatchFaceTransListener {
    fun onTransProgressStarting()
    fun onTransProgressChanged(progress: Int)
    fun onTransCompleted()
    fun onTransError(error: THDError, message: String)
    fun onInstallStateChange(installed: Boolean)
}
