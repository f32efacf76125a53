package com.transsion.flutter_vap

import com.tencent.qgame.animplayer.inter.IAnimListener

/**
 * Answers the view's pending play call once the animation ends or fails.
 */
class NativeVapViewListener(private val view: VapPlatformView) : IAnimListener {
    override fun onVideoComplete() {
        view.pendingResult?.success(mapOf("status" to "complete"))
        view.pendingResult = null
    }

    override fun onFailed(errorType: Int, errorMsg: String?) {
        view.pendingResult?.success(mapOf("status" to "failure", "errorMsg" to errorMsg))
        view.pendingResult = null
    }
}
