/*
 * Passes firmware upgrade callbacks from the BLE library on to the connection. Each callback logs,
 * sets the shared firmwareUpgradeState and launches a matching suspend block on the connection's
 * scope; launch returns at once, so the callback itself does not wait for that block. Download
 * start sets the state to 1, while download complete and both progress callbacks set it to 2. The
 * three terminal callbacks (error, abort, completed) reset it to 0, set layoutRetryCount, cancel
 * any layoutJob and clear the firmware files.
 */
package com.transsion.devices.watchcrp

import com.caltenex.ble.conn.listener.CRPBleFirmwareUpgradeListener
import com.transsion.common.api.BoolLogHelper
import com.transsion.common.utils.LogUtil
import kotlinx.coroutines.launch

internal class FirmwareUpgradeListener(private val connection: CrpWatchConnection) : CRPBleFirmwareUpgradeListener {
    override fun onError(errCode: Int, msg: String) {
        // Reset first, so the state already reads 0 while the error block is still pending.
        connection.firmwareUpgradeState.set(0)
        LogUtil.logDebug("mFirmwareUpgradeListener, onError: $msg")
        // Error and abort both store 5 here, while onUpgradeCompleted stores 4.
        connection.layoutRetryCount = 5
        // The safe call does nothing when no layout job is set.
        connection.layoutJob?.cancel()
        connection.scope.launch { onErrorBlock(connection) }
        // The launched block is not ordered against this cleanup, so it may run after the files
        // are gone.
        CrpWatchConnection.clearFirmwareFiles()
    }

    override fun onFirmwareDownloadComplete() {
        LogUtil.logDebug("mFirmwareUpgradeListener, onFirmwareDownloadComplete")
        // Download complete jumps straight to 2, the same value the progress callbacks use.
        connection.firmwareUpgradeState.set(2)
        connection.scope.launch { onFirmwareDownloadCompleteBlock(connection) }
    }

    override fun onFirmwareDownloadStarting() {
        LogUtil.logDebug("mFirmwareUpgradeListener, onFirmwareDownloadStarting")
        connection.firmwareUpgradeState.set(1)
        connection.scope.launch { onFirmwareDownloadStartingBlock(connection) }
    }

    override fun onUpgradeAborted() {
        connection.firmwareUpgradeState.set(0)
        LogUtil.logDebug("mFirmwareUpgradeListener, onUpgradeAborted")
        connection.layoutRetryCount = 5
        connection.layoutJob?.cancel()
        connection.scope.launch { onUpgradeAbortedBlock(connection) }
        CrpWatchConnection.clearFirmwareFiles()
    }

    override fun onUpgradeCompleted() {
        LogUtil.logDebug("mFirmwareUpgradeListener, onUpgradeCompleted")
        connection.layoutRetryCount = 4
        connection.layoutJob?.cancel()
        connection.scope.launch { onUpgradeCompletedBlock(connection) }
        // Unlike error and abort, the state goes back to 0 only after the completion block has
        // been launched.
        connection.firmwareUpgradeState.set(0)
        CrpWatchConnection.clearFirmwareFiles()
    }

    override fun onUpgradeProgressChanged(progress: Int, speed: Float) {
        // Set on every progress tick, so the state is 2 even if no starting callback came first.
        connection.firmwareUpgradeState.set(2)
        LogUtil.logDebug("mFirmwareUpgradeListener, onUpgradeProgressChanged: $progress")
        // The progress value is passed to the block unchanged and speed is dropped.
        connection.scope.launch { onUpgradeProgressChangedBlock(connection, progress) }
    }

    override fun onUpgradeProgressStarting(isRecovered: Boolean) {
        BoolLogHelper.logBoolean("mFirmwareUpgradeListener, onUpgradeProgressStarting(), isRecovered: ", isRecovered, LogUtil)
        connection.firmwareUpgradeState.set(2)
        connection.scope.launch { onUpgradeProgressStartingBlock(connection) }
    }
}
