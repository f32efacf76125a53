/*
 * Callbacks that track a music file transfer: start, progress as current of total, error and
 * completion.
 */
package com.transsion.wearablelinksdk.listener

import com.transsion.wearablelinksdk.bean.THDError

interface OnMusicFileTransListener {
    fun onTransStart()
    fun onTransError(error: THDError, message: String)
    fun onTransProgress(current: Int, total: Int)
    fun onTransComplete()
}
