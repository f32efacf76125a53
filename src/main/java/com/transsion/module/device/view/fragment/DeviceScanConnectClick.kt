/*
 * Handles a tap on a scanned device. After the login check passes, the device's version must be
 * supported. The tap is then checked against the device manager's connected and connecting
 * devices, and a connection starts only when neither exists. A different connected device leads to
 * a confirm dialog whose listeners take over the switch, and an ongoing connection only shows a
 * retry toast. A started connection sets the fragment's isOn flag, stops the BLE scan and reports
 * a device_connected event when the device type is known.
 */
package com.transsion.module.device.view.fragment

import android.os.Bundle
import com.google.android.gms.internal.clearcut.BundleHashHelpers
import com.transsion.baselib.utils.AthenaSender
import com.transsion.baselib.utils.BaseLibLogger
import com.transsion.baselib.utils.ToastUtil
import com.transsion.common.api.PalmIDUtil
import com.transsion.common.bean.DialogBean
import com.transsion.common.utils.DeviceUtil
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.addFragmentIfAbsent
import com.transsion.common.view.CurrencyDialog
import com.transsion.module.device.R
import com.transsion.module.device.bean.LifeHealthDeviceClient
import com.transsion.spi.devicemanager.device.AbsHealthDevice
import com.transsion.spi.devicemanager.device.ConnectReason
import com.transsion.spi.devicemanager.device.ConnectState
import com.transsion.spi.devicemanager.device.HealthDeviceClient

/**
 * Connect click on a scanned device.
 * Only goes on when the PalmID check passes.
 */
internal suspend fun DeviceScanDialogFragment.connectScannerDevice(item: LifeHealthDeviceClient) {
    // When requireLogin returns false the click ends here without a connect attempt, and nothing
    // retries it later.
    if (!PalmIDUtil.requireLogin(requireActivity(), childFragmentManager, null)) return
    performBleConnect(item)
}

/**
 * Actual connect logic of the device click
 */
private suspend fun DeviceScanDialogFragment.performBleConnect(item: LifeHealthDeviceClient) {
    val curConnectingDevice: AbsHealthDevice? = deviceManagerSpi.getConnectingDevice()
    var connectedDev: AbsHealthDevice? = deviceManagerSpi.getConnectedDevice()
    val clickedDevice = item.mHealthDeviceClient
    // An unsupported version stops here with the update dialog, before any connection state is
    // looked at.
    val supported = DeviceUtil.isVersionSupported(requireContext(), clickedDevice.getSupportVersion())
    LogUtil.logError("$TAG, supportVersion: ${clickedDevice.getSupportVersion()}")
    if (!supported) {
        showUpdateDialog()
        return
    }

    LogUtil.logDebug("$TAG, onClick: curConnectingDevice=$curConnectingDevice")

    // With a device already connected, the method always returns after this block, so tapping the
    // already connected device again does nothing.
    if (connectedDev != null) {
        val connected = connectedDev as HealthDeviceClient
        val current = item.mHealthDeviceClient
        if (connected.mac != current.mac) {
            // Only the last five characters of each address are logged
            val currentMac = current.mac ?: ""
            // For a mac such as "AA:BB:CC:DD:EE:FF" this keeps "EE:FF"; a value of five characters
            // or fewer, including a null mac turned into an empty string, is logged whole.
            val currentShortMac = if (currentMac.length > 5) currentMac.substring(currentMac.length - 5) else currentMac
            val lastMac: String = connected.mac
            val lastShortMac = if (lastMac.length > 5) lastMac.substring(lastMac.length - 5) else lastMac
            LogUtil.logDebug("$TAG, showDisconnectedDialog() currentDevice:$currentShortMac, disconnectedDevice: $lastShortMac")
            val appContext = requireContext().applicationContext
            val bean = DialogBean()
            bean.mMessage = getString(R.string.device_disconnect_current_device)
            bean.mCancelable = true
            bean.mTitle = getString(R.string.common_reminder)
            bean.mPositiveButtonText = getString(R.string.device_confirm)
            // The confirm listener is given both clients, so the disconnect-then-connect step runs
            // only after the user agrees.
            bean.mPositiveOnClickListener = DisconnectDialogConfirmListener(this, connected, current)
            bean.mNegativeButtonText = getString(R.string.device_dialog_negative_bluetooth_enable)
            bean.mNegativeOnClickListener = DisconnectDialogNegativeListener()
            bean.mOnCancelListener = DisconnectDialogCancelListener()
            bean.mWindowTranslucentNavigation = true
            val dialog = CurrencyDialog()
            dialog.bean = bean
            dialog.addFragmentIfAbsent(requireActivity().supportFragmentManager, "showDisconnectedDialog", false)
        }
        return
    }

    if (curConnectingDevice != null) {
        ToastUtil.showToast(context!!, getString(R.string.device_connecting_later_retry))
        return
    }

    // The clicked client's own state is checked last, so a tap on a device that is already
    // connecting or connected is ignored without any message.
    if (clickedDevice.mConnectState == ConnectState.STATE_CONNECTING ||
        clickedDevice.mConnectState == ConnectState.STATE_CONNECTED
    ) return

    LogUtil.logDebug("$TAG, onClick: client connect: ${clickedDevice.mac}")
    isOn = true
    val connectState = clickedDevice.connect(clickedDevice.mac, ConnectReason.SCAN_DIALOG_CLICK_CONNECT)
    // The scan stops after connect returns, whatever state it reports, and a STATE_NOT_SUPPORT
    // result still goes on to the event report below.
    stopBleScan()
    if (connectState == ConnectState.STATE_NOT_SUPPORT) {
        showUpdateDialog()
    }
    val athenaData: Bundle = BundleHashHelpers.bundleOf("status", "scan page")
    BaseLibLogger.INSTANCE.info("sendAthenaData:device_connected")
    // With no known device type, no event is sent.
    AthenaSender.athenaDeviceType?.let {
        com.caltenex.ble.lordanix.dfu.a_2.c(
            "device_connected", it.toInt(), athenaData
        )
    }
}
