/*
 * Reports changes in the music stream's volume to a listener when a volume-change broadcast
 * reaches VolumeReceiver. Each broadcast for that stream triggers onVolumeChanged, then the
 * current volume is compared with the last one seen to fire onVolumeIncreased or
 * onVolumeDecreased. The previous reading is held in lastVolume between broadcasts.
 */
package com.transsion.common.utils

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager

class VolumeMonitor(application: Application) {
    private val audioManager =
        application.getSystemService(Context.AUDIO_SERVICE) as? AudioManager

    /**
     * -1 means no reading yet, and it also stands for an unavailable AudioManager.
     */
    private var lastVolume = -1
    var volumeListener: VolumeListener? = null
    var volumeReceiver: VolumeReceiver? = null

    inner class VolumeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "android.media.VOLUME_CHANGED_ACTION" &&
                intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1) == AudioManager.STREAM_MUSIC
            ) {
                val currentVolume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: -1
                volumeListener?.onVolumeChanged()
                // The first broadcast only records the level. With lastVolume 5 and currentVolume
                // 7, onVolumeIncreased fires. Equal levels fire neither direction callback.
                if (lastVolume != -1 && currentVolume != -1) {
                    when {
                        currentVolume > lastVolume -> volumeListener?.onVolumeIncreased()
                        currentVolume < lastVolume -> volumeListener?.onVolumeDecreased()
                    }
                }
                lastVolume = currentVolume
            }
        }
    }

    interface VolumeListener {
        fun onVolumeChanged()

        fun onVolumeIncreased()

        fun onVolumeDecreased()
    }
}
