/*
 * Bundles several callback roles behind one untyped target, casting it per role. Only the role
 * matching target's real type works. The main role turns operation codes from the watch into local
 * media actions, volume changes and music-state updates sent back over bleConnection. The Flutter
 * handler passes one number to the API and replies with a null-holding list on success or a
 * wrapError list on failure.
 */
package com.transsion.devices.watchcrp

import com.caltenex.ble.conn.listener.CRPPhoneOperationListener
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.MediaControlUtil
import com.transsion.hubsdk.common.bp.TranTimeOutOrExceptionExecute
import com.transsion.hubsdk.core.os.typeface.TranThubFontManager
import com.transsion.dalnolix.qiwo.DeviceSDKProxy
import com.transsion.dalnolix.qiwo.HwLordanixDevice
import com.transsion.dalnolix.qiwo.bean.MyAlarm
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary

class CrpPhoneOperationHandler(val target: Any) :
    CRPPhoneOperationListener,
    io.reactivex.CompletableOnSubscribe,
    BasicMessageChannel.MessageHandler<Any?>,
    TranTimeOutOrExceptionExecute.TimeOutAndExceptionRunnable,
    io.reactivex.rxjava3.functions.Consumer<Any?>,
    BasicMessageChannel.Reply<Any?> {

    /**
     * The target must be a one-argument function, which is passed to HwLordanixDevice.forwardResult
     * together with p0.
     */
    override fun accept(p0: Any?) {
        HwLordanixDevice.forwardResult(target as (Any?) -> Unit, p0)
    }

    override fun subscribe(p0: io.reactivex.CompletableEmitter) {
        // Hands the alarm in target and the emitter to subscribeAddAlarm.
        DeviceSDKProxy.subscribeAddAlarm(target as MyAlarm, p0)
    }

    override fun onMessage(p0: Any?, p1: BasicMessageChannel.Reply<Any?>) {
        val api = target as GeneratedCameraXLibrary.x0_2
        var list: ArrayList<Any?> = ArrayList<Any?>()
        val number = (p0 as ArrayList<*>)[0] as Number?
        try {
            api.b(number?.toLong())
            // A single null entry marks success.
            list.add(0, null)
        } catch (e: Throwable) {
            list = GeneratedCameraXLibrary.wrapError(e)
        }
        p1.reply(list)
    }

    // Maps the operation code sent by the watch to a local media action.
    override fun onOperationChange(p0: Int) {
        val connection = target as CrpWatchConnection
        val application = CrpWatchConnection.getApplication()
        // Codes are compared as bytes, so an int such as 263 narrows to 7 and is handled as code
        // 7.
        val b = p0.toByte()
        val i = connection.logTag + ",it.toByte()=" + b
        LogUtil.logInfo(i)
        // Codes 7, 6 and 0 call performMediaAction with action 2 when play and pause are merged on
        // the connected device. Otherwise they use their own action. After the action, the music
        // state is reported back to the watch.
        if (b == 7.toByte()) {
            val androidMediaControlPlayPauseMerge = connection.getDeviceManager()
                ?.getConnectedDevice()?.isMediaControlPlayPauseMerge ?: false
            MediaControlUtil.performMediaAction(
                application,
                if (androidMediaControlPlayPauseMerge) 2 else 0
            )
            // Code 7 always reports player state 0.
            connection.bleConnection?.setMusicPlayerState(0.toByte())
        } else if (b == 6.toByte()) {
            val androidMediaControlPlayPauseMerge = connection.getDeviceManager()
                ?.getConnectedDevice()?.isMediaControlPlayPauseMerge ?: false
            MediaControlUtil.performMediaAction(
                application,
                if (androidMediaControlPlayPauseMerge) 2 else 1
            )
            // Code 6 always reports player state 1.
            connection.bleConnection?.setMusicPlayerState(1.toByte())
        } else if (b == 0.toByte()) {
            val androidMediaControlPlayPauseMerge = connection.getDeviceManager()
                ?.getConnectedDevice()?.isMediaControlPlayPauseMerge ?: false
            MediaControlUtil.performMediaAction(
                application,
                if (androidMediaControlPlayPauseMerge) 2 else 0
            )
            // Code 0 reports the state from current playback after the action: playing gives 0,
            // not playing gives 1. For example, with merge off, action 0 runs and then state 0 is
            // sent if music is playing.
            connection.bleConnection?.setMusicPlayerState(
                if (!MediaControlUtil.isMusicPlaying(application))
                    1.toByte()
                else
                    0.toByte()
            )
        } else if (b == 1.toByte()) {
            MediaControlUtil.performMediaAction(application, 4)
        } else if (b == 2.toByte()) {
            MediaControlUtil.performMediaAction(application, 3)
        } else if (b == 4.toByte()) {
            // Codes 4 and 5 change the volume on the connection, true for 4 and false for 5.
            connection.adjustVolume(true)
        } else if (b == 5.toByte()) {
            connection.adjustVolume(false)
        } else if (b == 3.toByte()) {
            // A code not matched here is only logged.
            MediaControlUtil.performMediaAction(application, 7)
        }
    }

    /**
     * The incoming value is ignored; target always receives null.
     */
    override fun reply(p0: Any?) {
        (target as GeneratedCameraXLibrary.m0_2.a_2<Void?>).reply(null)
    }

    override fun run_2(): Any? {
        return TranThubFontManager.d(target as TranThubFontManager)
    }
}
