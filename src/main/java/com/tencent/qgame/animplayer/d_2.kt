/*
 * Runnable that dispatches on tag a. Tag 0 calls f_2.a with the stored file; f_2.a itself stores a
 * tag-0 d_2 in o when n is false. Other tags pass the stored wrist settings to the protocol's
 * turnWristListener.
 */
package com.tencent.qgame.animplayer

import com.evmero.protocol.model.datas.NightTurnWristeData
import app.bluetooth.device.NightTurnWristProtocol
import file.FileContainer

class d_2(@JvmField val a: Int, @JvmField val b: Any, @JvmField val c: Any) : Runnable {
    override fun run() {
        when (a) {
            0 -> {
                val player = b as f_2
                val fileContainer = c as FileContainer
                player.a(fileContainer)
            }
            else -> {
                val mProtocol = b as NightTurnWristProtocol
                val settings = c as NightTurnWristeData
                mProtocol.turnWristListener.onNightTurnWristeDataChange(settings)
            }
        }
    }
}
