/*
 * Turns media control events from the device into integer action codes for
 * HwLordanixDevice.mediaControlActionListener and writes an XLogUtil entry for each event.
 */
package com.transsion.dalnolix.qiwo

import com.transsion.dalnolix.qiwo.util.XLogUtil
import device.callback.MediaControlListener

/**
 * 音乐播放控制
 *
 */
class InsureInitMusicEventCallback internal constructor(private val device: HwLordanixDevice) :
    MediaControlListener(){

    /**
     * onEnter is only logged, and no action code is sent.
     */
    override fun onEnter() {
        XLogUtil(device.TAG).i("onEnter")

    }

    /**
     * Codes sent are pause 0, play 1, next 3, previous 4, volume up 5 and volume down 6; code 2 is
     * never sent from this class.
     */
    override fun onNext() {
        device.mediaControlActionListener?.onAction(3)
        XLogUtil(device.TAG).i("onNext")

    }

    override fun onPause() {
        device.mediaControlActionListener?.onAction(0)
        XLogUtil(device.TAG).i("onPause")

    }

    override fun onPlay() {
        device.mediaControlActionListener?.onAction(1)
        XLogUtil(device.TAG).i("onPlay")

    }

    override fun onPrev() {
        device.mediaControlActionListener?.onAction(4)
        XLogUtil(device.TAG).i("onPrev")

    }

    /**
     * The volume value is not forwarded; only the increase and decrease events send codes.
     */
    override fun onVolumnChanged(volume: Int) {
        XLogUtil(device.TAG).i("onVolumnChanged")

    }

    override fun onVolumnDecrease() {
        device.mediaControlActionListener?.onAction(6)
        XLogUtil(device.TAG).i("onVolumnDecrease")

    }

    override fun onVolumnIncrease() {
        device.mediaControlActionListener?.onAction(5)
        XLogUtil(device.TAG).i("onVolumnIncrease")

    }
}
