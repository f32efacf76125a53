package com.transsion.module.device.view.fragment

import android.os.Bundle
import com.google.android.gms.internal.clearcut.BundleHashHelpers
import com.transsion.baselib.utils.AthenaSender
import com.transsion.baselib.utils.BaseLibLogger
import com.transsion.spi.devicemanager.device.ConnectReason
import com.transsion.spi.devicemanager.device.ConnectState
import com.transsion.spi.devicemanager.device.HealthDeviceClient
import kotlinx.coroutines.delay

/**
 * Fires when the user confirms "disconnect this watch and connect to the selected one". Steps:
 * - disconnect the already connected client
 * - Sleep 3 seconds
 * - set the isOn flag and connect the selected client
 * - sendAthenaData("device_connected", status "scan page") to athena if device type known
 */
internal suspend fun DeviceScanDialogFragment.disconnectAndOnScanDialog(connected: HealthDeviceClient, pending: HealthDeviceClient) {
    connected.disconnect(connected.mac, "disconnect dialog1 click")
    // This fixed 3000 ms pause is the only wait between disconnect and connect; no disconnect
    // state is checked.
    delay(3000)
    isOn = true
    // Unlike performBleConnect, the scan is not stopped here. STATE_NOT_SUPPORT still falls
    // through to the event below.
    if (pending.connect(pending.mac, ConnectReason.SCAN_DIALOG_CLICK_CONNECT) == ConnectState.STATE_NOT_SUPPORT) {
        showUpdateDialog()
    }
    val athenaData: Bundle = BundleHashHelpers.bundleOf("status", "scan page")
    BaseLibLogger.INSTANCE.info("sendAthenaData:device_connected")
    AthenaSender.athenaDeviceType?.let {
        com.caltenex.ble.lordanix.dfu.a_2.c(
            "device_connected", it.toInt(), athenaData
        )
    }
}
