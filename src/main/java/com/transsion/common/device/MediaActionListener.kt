/*
 * Handles media control codes sent by the watch: each code from 0 to 6 is replayed on the phone
 * through MediaControlUtil, the volume codes also send the phone's new volume percent back to the
 * watch, and every code, known or not, is finally passed to sendMediaControlAction. The connected
 * device's play-pause-merge setting only changes how code 2 is handled.
 */
package com.transsion.common.device

import android.content.Context
import android.media.AudioManager
import com.transsion.common.utils.MediaControlUtil
import com.transsion.wearablelinksdk.bean.VolumeAction
import com.transsion.wearablelinksdk.listener.OnMediaControlActionListener

class MediaActionListener(private val device: BaseWearableDevice) : OnMediaControlActionListener {
    override fun onAction(mediaAction: Int) {
        device.log("mediaAction=".plus(mediaAction))
        // Defaults to false when no device is connected.
        val isMediaControlPlayPauseMerge =
            device.deviceManager2.getConnectedDevice()?.isMediaControlPlayPauseMerge() ?: false
        val application = BaseDevice.getApplication()
        when (mediaAction) {
            0 -> MediaControlUtil.performMediaAction(
                application,
                0
            )

            1 -> MediaControlUtil.performMediaAction(
                application,
                1
            )

            // With merging on, code 2 passes through as action 2; otherwise it is replayed as
            // action 0, the same as code 0.
            2 -> MediaControlUtil.performMediaAction(
                application, if (isMediaControlPlayPauseMerge) {
                    2
                } else 0
            )


            3 -> MediaControlUtil.performMediaAction(
                application, 3
            )

            4 -> MediaControlUtil.performMediaAction(
                application, 4
            )

            5 -> {
                val audioManager =
                    application.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                // The logged level is the music stream volume read before the volume-up action
                // runs, not after it.
                device.log("VOLUME_UP=" + audioManager.getStreamVolume(AudioManager.STREAM_MUSIC))
                MediaControlUtil.performMediaAction(
                    application,
                    5
                )
                // The percent is read after the action has run, so the watch receives the changed
                // level rather than the old one.
                device.device.sendPhoneVolume(
                    VolumeAction.ACTION_VOLUME_UP,
                    MediaControlUtil.getVolumePercent(application)
                )
            }

            6 -> {
                val audioManager =
                    application.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                device.log("VOLUME_DOWN=" + audioManager.getStreamVolume(AudioManager.STREAM_MUSIC))
                MediaControlUtil.performMediaAction(
                    application,
                    6
                )
                device.device.sendPhoneVolume(
                    VolumeAction.ACTION_VOLUME_DOWN,
                    MediaControlUtil.getVolumePercent(application)
                )
            }

            else -> {}
        }
        device.device.sendMediaControlAction(mediaAction)
    }
}
