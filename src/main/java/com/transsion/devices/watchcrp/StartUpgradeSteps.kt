/*
 * Starts a firmware upgrade, choosing the route by the mcu value of firmwareVersionInfo and
 * setting upgradeStatus to 1 on every route. It then suspends until cancelled, so the caller's job
 * stays alive while progress arrives through firmwareUpgradeListener. If firmwareVersionInfo is
 * null, no upgrade starts, but the function still suspends.
 */
package com.transsion.devices.watchcrp

import com.caltenex.ble.ota.hs.HsDfuController
import com.transsion.common.utils.LogUtil
import com.transsion.healthlife.rtk.RtkUpdateUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch

/**
 * 开始升级
 */
suspend fun CrpWatchConnection.startUpgradeSteps() {
    firmwareVersionInfo?.let {
        LogUtil.logDebug("mcu:${it.mcu}")
        val mcu = it.mcu
        val firmwareUpgradeListener = firmwareUpgradeListener
        val status = upgradeStatus
        // For mcu 4 or 8 the HsDfuController path is used, and the upgrade continues from the DFU
        // address query.
        if (mcu == 4 ||
            mcu == 8
        ) {
            status.set(1)
            val hsDfuController = HsDfuController.getInstance()
            hsDfuController?.setUpgradeListener(firmwareUpgradeListener)
            val bleConnection = bleConnection

            bleConnection?.let {
                // 这里查一次 dfu的地址
                val hsDfuAddressListener = HsDfuAddressListener(
                    hsDfuController,
                    this@startUpgradeSteps
                )
                // If bleConnection is null, no query is sent, yet upgradeStatus has already been
                // set to 1.
                it.queryHsDfuAddress(hsDfuAddressListener)
            }
        } else if (mcu == 94 || mcu == 7 || mcu == 71 || mcu == 72) {
            status.set(1)
            // Runs on a new Main-dispatcher scope, and join suspends here until that block
            // returns.
            CoroutineScope(Dispatchers.Main).launch {
                RtkUpdateUtil.update(
                    application,
                    it.url,
                    this@startUpgradeSteps.address,
                    it.version,
                    null
                )
            }.join()
        } else {
            status.set(1)
            LogUtil.logInfo("$logTag, isGoodix = $connected")
            // The connected flag is passed as the first argument and logged under the name
            // isGoodix.
            bleConnection?.startFirmwareUpgrade(connected, firmwareUpgradeListener)
        }
    }
    // 一直挂起直到被取消
    awaitCancellation()
}
