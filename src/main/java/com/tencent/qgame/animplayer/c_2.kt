/*
 * Runnable that checks the file by calling r's b with the player's k, l and g before starting
 * playback through f_2.b with flag c. A nonzero result clears p and sends d onFailed with that
 * code's message, then onVideoComplete.
 */
package com.tencent.qgame.animplayer

import file.FileContainer
import util.StringUtils

class c_2(@JvmField val a: f_2, @JvmField val b: FileContainer, @JvmField val c: Boolean) : Runnable {

    override fun run() {
        val player = a
        val fileContainer = b
        val parser = player.r
        val error = parser.b(fileContainer, player.k, player.l, player.g)
        if (error != 0) {
            player.p = false
            val listener: Decoder? = player.d
            listener?.onFailed(error, StringUtils.getErrorMsg(error))
            val completeListener: Decoder? = player.d
            completeListener?.onVideoComplete()
            return
        }
        // A null b on r ends the run; when k is false, playback goes on only if c's
        // onVideoConfigReady returns true, so a null c or a false result also stops here.
        parser.b?.run {
            if (!k) {
                val configResult = player.c?.onVideoConfigReady(this)
                if (configResult != true) {
                    return
                }
            }
        } ?: return
        player.b(fileContainer, c)
    }
}
