/*
 * Handles a QR scan started from DeviceScanDialogFragment and tries to connect to the device it
 * names. Non-blank content first dismisses the scan dialog, then runs the same URL, pid and mac
 * checks and MAC formatting as the DeviceFragment callback. A loading dialog is shown for five
 * seconds while the matching client connects, and afterwards the dialog's BLE scan is stopped. An
 * update dialog is shown when the version check fails or connect returns STATE_NOT_SUPPORT.
 */
package com.transsion.module.device.view.fragment

import androidx.activity.result.ActivityResultCallback
import com.journeyapps.barcodescanner.ScanIntentResult
import com.transsion.baselib.utils.ToastUtil
import com.transsion.common.utils.DeviceUtil
import com.transsion.common.utils.LogUtil
import com.transsion.module.device.R
import com.transsion.spi.devicemanager.device.ConnectReason
import com.transsion.spi.devicemanager.device.ConnectState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeviceScanQrResultCallback(private val scanDialog: DeviceScanDialogFragment) :
    ActivityResultCallback<ScanIntentResult> {
    override fun onActivityResult(result: ScanIntentResult) {
        LogUtil.logInfo("${scanDialog.logTag},qrcode=${result.contents}")
        if (result.contents != null && result.contents.trim().isNotEmpty()) {
            // The scan dialog is dismissed before validation, so an invalid code leaves only the
            // toast on screen.
            scanDialog.dismiss()
            val qrCode = result.contents.trim()
            if (!qrCode.startsWith("https://api.vendor.example/sybenex/appdownload")
                || !qrCode.contains("pid=") || !qrCode.contains("&mac")
            ) {
                ToastUtil.showToast(
                    scanDialog.requireActivity(),
                    scanDialog.getString(R.string.device_scan_qr_invalid_hint)
                )
                return
            }
            // This scope is not tied to the dialog's lifecycle; it hides the loading dialog after
            // 5,000 ms whatever the connect outcome.
            CoroutineScope(Dispatchers.IO).launch {
                scanDialog.showLoadingDialog()
                delay(5_000)
                scanDialog.dismissLoadingDialog()
            }
            val pid = qrCode.substringAfter("pid=").substringBefore("&mac")
            val mac = qrCode.substringAfter("mac=")
            if (mac.isEmpty()) {
                ToastUtil.showToast(
                    scanDialog.requireActivity(),
                    scanDialog.getString(R.string.device_scan_qr_invalid_hint)
                )
                return
            }
            // Put a colon before every pair of characters, then drop the leading one
            val formattedMac = mac.replace("(.{2})".toRegex(), ":$1").substring(1).uppercase()
            LogUtil.logInfo("${scanDialog.logTag},mac=$formattedMac")
            val supportDeviceMap = scanDialog.getDeviceManager().getSupportDeviceMap()
            LogUtil.logInfo("${scanDialog.logTag},supportDeviceMap=$supportDeviceMap")
            LogUtil.logInfo("${scanDialog.logTag},supportDeviceMap[pid.lowercase()]=${supportDeviceMap[pid.lowercase()]}")
            // An unknown pid does nothing here and shows no toast.
            supportDeviceMap[pid.lowercase()]?.let {
                // This branch does not return, so connect still runs after the update dialog has
                // been shown.
                if (!DeviceUtil.isVersionSupported(scanDialog.requireContext(), it.getSupportVersion())) {
                    scanDialog.showUpdateDialog()
                }
                val connectResult = it.connect(formattedMac, ConnectReason.SCAN_QRCODE)
                // The BLE scan is stopped after connect returns, whatever its result.
                scanDialog.stopBleScan()
                LogUtil.logInfo("${scanDialog.logTag},connectResult=$connectResult")
                if (ConnectState.STATE_NOT_SUPPORT == connectResult) {
                    scanDialog.showUpdateDialog()
                }
            }
        }
    }
}
