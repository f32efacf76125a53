/*
 * Video lifecycle callbacks for start, per-frame render, completion, destruction and failure, plus
 * a config-ready check that returns a Boolean.
 */
package video.listener

import com.tencent.qgame.animplayer.a_2

interface VideoListener {
    fun onVideoStart()
    fun onVideoRender(frameIndex: Int, config: a_2?)
    fun onVideoComplete()
    fun onVideoDestroy()
    fun onFailed(errorType: Int, errorMsg: String?)
    fun onVideoConfigReady(config: a_2): Boolean
}
