/*
 * Maps numeric operation codes to media keys, volume steps or ending a phone call, and reads the
 * music stream's volume and activity. Playback operations go out as a down/up media-key pair
 * through AudioManager; volume operations adjust STREAM_MUSIC directly and show the system volume
 * bar. The ServiceLoader field exposes ServiceSpi providers to RemoteMediaUpdateListener, which
 * reports play state to them.
 */
package com.transsion.common.utils

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.RemoteController
import android.os.Build
import android.util.Log
import android.view.KeyEvent
import androidx.core.content.ContextCompat
import com.transsion.common.api.BoolLogHelper
import com.transsion.hubsdk.api.telecom.TranTelecomManager
import com.transsion.spi.common.ServiceSpi
import com.transsion.common.api.IntLogHelper
import java.util.ServiceLoader

/**
 * MediaControlUtil:音乐控制，音量控制
 */
object MediaControlUtil {
    @JvmField
    val serviceLoader: ServiceLoader<ServiceSpi> = ServiceLoader.load(
        ServiceSpi::class.java,
        MediaControlUtil::class.java.classLoader
    )
    @JvmField
    var remoteController: RemoteController? = null

    /**
     * 控制播放
     * @param application 上下文参数
     * @param op 暂停=0,播放=1,播放/暂停=2,下一首=3,上一首=4,音量加=5,音量减=6,挂断电话=7
     */
    @JvmStatic
    fun performMediaAction(application: Application, op: Int) {
        IntLogHelper.logDebug("doAction op=", op, LogUtil)
        // -1 marks an op with no key mapping; such ops are logged and dropped before any event is
        // sent.
        var code = -1
        when (op) {
            0 -> {
                code = KeyEvent.KEYCODE_MEDIA_PAUSE
            }

            1 -> {
                code = KeyEvent.KEYCODE_MEDIA_PLAY
            }

            2 -> code = KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
            3 -> code = KeyEvent.KEYCODE_MEDIA_NEXT
            4 -> code = KeyEvent.KEYCODE_MEDIA_PREVIOUS
            5 -> code = KeyEvent.KEYCODE_VOLUME_UP
            6 -> code = KeyEvent.KEYCODE_VOLUME_DOWN
            7 -> {
                var isEnd = false
                // From Android P ending a call needs ANSWER_PHONE_CALLS; without it no call is
                // attempted and isEnd stays false.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    Log.d("WatchMediaControlUtil", "endCall: 1")
                    val permission = Manifest.permission.ANSWER_PHONE_CALLS
                    if (ContextCompat.checkSelfPermission(
                            application,
                            permission
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        isEnd = TranTelecomManager().endCall()
                    }
                } else {
                    try {
                        val endResult = TranTelecomManager().endCall()
                        Log.d("WatchMediaControlUtil", "endCall: 2 isEnd: $endResult")
                        // Below P any endCall that does not throw counts as success, whatever it
                        // returned.
                        isEnd = true
                    } catch (e: Exception) {
                        LogUtil.logDebug("WatchMediaControlUtil,endCall# Exception = " + e.message)
                    }
                }
                BoolLogHelper.logDebug("doAction code, result=", isEnd, LogUtil)
                // Returning here means op 7 never also sends a media key or volume change.
                return
            }

            else -> {}
        }
        LogUtil.logInfo("doAction code=$code")
        // Volume ops are not dispatched as key events; the music stream moves one step up or down
        // with the on-screen volume bar shown.
        if (code == KeyEvent.KEYCODE_VOLUME_UP || code == KeyEvent.KEYCODE_VOLUME_DOWN) {
            val audioManager = ContextCompat.getSystemService(application, AudioManager::class.java)
            audioManager?.adjustStreamVolume(
                AudioManager.STREAM_MUSIC,
                if ((code == KeyEvent.KEYCODE_VOLUME_UP)) AudioManager.ADJUST_RAISE else AudioManager.ADJUST_LOWER,
                AudioManager.FLAG_SHOW_UI
            )
        } else {
            LogUtil.logInfo("opToKeyCode=$code")
            if (code == -1) return
            // A press is sent as a down event followed by an up event with the same code.
            val actionDown = KeyEvent(KeyEvent.ACTION_DOWN, code)
            val actionUp = KeyEvent(KeyEvent.ACTION_UP, code)
            val audioManager = ContextCompat.getSystemService(application, AudioManager::class.java)
            audioManager?.dispatchMediaKeyEvent(actionDown)
            audioManager?.dispatchMediaKeyEvent(actionUp)
        }
    }

    /**
     * 获取当前音频音量
     */
    @JvmStatic
    fun getVolumePercent(application: Application): Int {
        val audioManager = application.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // 获取当前音量
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        // 获取最大音量
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // Integer division truncates: volume 7 of 15 gives 700 / 15 = 46.
        LogUtil.logDebug("WatchMediaControlUtil,maxVolume =$maxVolume")
        // 计算当前音量占最大音量的百分比
        return currentVolume * 100 / maxVolume
    }

    @JvmStatic
    fun isMusicPlaying(application: Application): Boolean {
        val audioManager = application.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // isMusicActive reports music playing anywhere on the device, not only from this app.
        return audioManager.isMusicActive
    }
}
