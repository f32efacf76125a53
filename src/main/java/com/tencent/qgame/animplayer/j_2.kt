/*
 * Runnable that dispatches on tag a and casts b and c to the types that tag needs. Tag 0 runs
 * k_2's c on a file and falls back to its a() on any failure. Tag 1 starts cropping a shared GIF.
 * Other tags report a device-side deletion of one text alarm.
 */
package com.tencent.qgame.animplayer

import android.net.Uri
import com.transsion.common.view.CommonShareFragment
import com.transsion.common.view.ImageCropper
import com.evmero.protocol.model.datas.TextAlarmData
import com.evmero.protocol.model.enums.EMultiAlarmOprate
import app.databinding.ShareBinding
import app.bluetooth.device.TextAlarmSyncer
import file.FileContainer

class j_2(@JvmField val a: Int, @JvmField val b: Any, @JvmField val c: Any) : Runnable {
    override fun run() {
        when (a) {
            0 -> {
                val audioPlayer = b as k_2
                val fileContainer = c as FileContainer
                try {
                    audioPlayer.c(fileContainer)
                } catch (e: Throwable) {
                    audioPlayer.a()
                }
            }
            1 -> {
                val instance = b as CommonShareFragment
                val outputGif = c as Uri
                // Nothing happens once the fragment is stopped; otherwise the background image's
                // current size becomes the crop size, for example 1080 by 1920 pixels.
                if (!instance.isStopped) {
                    val activity = instance.requireActivity()
                    val width = (instance.viewBinding!! as ShareBinding).bgImage.width
                    val height = (instance.viewBinding!! as ShareBinding).bgImage.height
                    ImageCropper.startCrop(activity, outputGif, width, height)
                }
            }
            else -> {
                val mProtocol = b as TextAlarmSyncer
                @Suppress("UNCHECKED_CAST")
                val settings = c as List<Nothing>
                mProtocol.dataListener.onAlarmDataChangeListListener(TextAlarmData(EMultiAlarmOprate.DEVICE_DELETE_ONE_TEXT_ALARM, settings))
            }
        }
    }
}
