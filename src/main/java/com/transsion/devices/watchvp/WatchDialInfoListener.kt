/*
 * Listens to a dial list update from the JL watch dial manager. Loading dials and finishing the
 * update both set WatchVpConnection.loggingEnabled to true. Only completion also calls
 * setSocialMsgData(false), and only a dial load runs the optional onDone callback. Start, busy and
 * failure events are only logged.
 */
package com.transsion.devices.watchvp

import com.jieli.jl_fatfs.model.FatFile
import com.jieli.jl_rcsp.model.base.BaseError
import com.transsion.common.utils.LogUtil
import app.watch.WatchDialManager

class WatchDialInfoListener(
    private val onDone: (() -> Unit)?
) : WatchDialManager.DialUpdateListener {

    override fun onUpdateStart() {
        LogUtil.logDebug("WatchVpConnection#listJLWatchList#onWatchDialInfoGetStart")
    }

    override fun onUpdateComplete() {
        LogUtil.logDebug("WatchVpConnection#listJLWatchList#onWatchDialInfoGetComplete")
        WatchVpConnection.loggingEnabled.set(true)
        WatchVpConnection.setSocialMsgData(false)
    }

    override fun onDialsLoaded(list: ArrayList<FatFile>?) {
        LogUtil.logDebug("WatchVpConnection#listJLWatchList#onWatchDialInfoGetSuccess")
        WatchVpConnection.loggingEnabled.set(true)
        onDone?.invoke()
    }

    override fun onBusy() {
        LogUtil.logDebug("WatchVpConnection#listJLWatchList#onGettingWatchDialInfo")
    }

    /**
     * A failure leaves loggingEnabled unchanged and does not run onDone.
     */
    override fun onUpdateFailed(error: BaseError) {
        LogUtil.logDebug("WatchVpConnection#listJLWatchList#onWatchDialInfoGetSuccess, error: $error")
    }
}
