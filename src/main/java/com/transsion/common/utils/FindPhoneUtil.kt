/*
 * Rings a looping sound to help find the phone, keeping one shared MediaPlayer between calls.
 * startFindingPhone creates the player when missing, hooks a FindPhoneCallback to ScreenListener
 * and plays. stopFindingPhone releases the player and stops screen events, while resetState only
 * stops screen events.
 */
package com.transsion.common.utils

import android.content.Context
import android.media.MediaPlayer
import android.os.PowerManager
import com.transsion.common.R

object FindPhoneUtil {
    @JvmField
    var mediaPlayer: MediaPlayer? = null
    @JvmField
    var listener: ExitFindPhoneListener? = null

    fun interface ExitFindPhoneListener {
        fun onFindPhone()
    }

    @JvmStatic
    fun startFindingPhone() {
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(LoginDetectUtil.mContext, R.raw.glockenspiel)
            LogUtil.logInfo("FindPhoneUtil#initMediaPlayer")
        }
        mediaPlayer?.apply {
            isLooping = true
            val screenListener = ScreenListener.getInstance(LoginDetectUtil.mContext)
            screenListener!!.let {
                // Each start registers a new callback, which replaces the previous one in
                // ScreenListener.
                val screenStateCallback = FindPhoneCallback()
                it.register(screenStateCallback)
                val pm = it.context.getSystemService(Context.POWER_SERVICE) as PowerManager
                val isScreenOn = pm.isScreenOn
                // Broadcasts arrive only when the screen state changes, so the current state is
                // reported to the callback at once.
                if (isScreenOn) {
                    screenStateCallback.onScreenOn()
                } else {
                    screenStateCallback.onScreenOff()
                }
            }
        }
        LogUtil.logInfo("FindPhoneUtil#findingPhone")
        try {
            mediaPlayer?.let {
                // A repeat call while ringing does not restart playback.
                if (!it.isPlaying) {
                    it.start()
                }
            }
        } catch (e: Exception) {
            LogUtil.logError("FindPhoneUtil#setFindPhoneListener, error: ${e.message}")
        }
    }

    /** After the sound was stopped from the watch or the screen: the screen no longer needs watching. */
    @JvmStatic
    fun resetState() {
        ScreenListener.getInstance(LoginDetectUtil.mContext)?.unregisterListener()
    }

    fun stopFindingPhone() {
        mediaPlayer?.release()
        // A released player cannot be reused, so it is dropped for the next start to create a
        // fresh one.
        mediaPlayer = null
        val screenListener = ScreenListener.getInstance(LoginDetectUtil.mContext)
        screenListener!!.unregisterListener()
        LogUtil.logInfo("FindPhoneUtil#releaseMedia")
    }
}
