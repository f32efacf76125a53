/*
 * Receives RemoteController updates and passes only the playback state on, as a playing flag, to
 * each ServiceSpi provider from MediaControlUtil.serviceLoader; the other callbacks ignore their
 * updates.
 */
package com.transsion.common.utils

import android.media.RemoteControlClient
import android.media.RemoteController
import com.transsion.common.api.IntLogHelper
import com.transsion.spi.common.ServiceSpi

class RemoteMediaUpdateListener : RemoteController.OnClientUpdateListener {
    override fun onClientChange(clearing: Boolean) {

    }

    override fun onClientPlaybackStateUpdate(state: Int) {

    }

    override fun onClientPlaybackStateUpdate(
        state: Int,
        stateChangeTimeMs: Long,
        currentPosMs: Long,
        speed: Float
    ) {
        IntLogHelper.logDebug("WatchMediaControlUtil,onClientPlaybackStateUpdate,playState=", state, LogUtil)
        val list = MediaControlUtil.serviceLoader
        for (serviceSpi: ServiceSpi in list) {
            // Any state other than PLAYSTATE_PLAYING, such as paused or stopped, is sent as false.
            serviceSpi.onMusicPlayState(state == RemoteControlClient.PLAYSTATE_PLAYING)
        }
    }

    override fun onClientTransportControlUpdate(transportControlFlags: Int) {

    }

    override fun onClientMetadataUpdate(metadataEditor: RemoteController.MetadataEditor?) {

    }
}
