/*
 * Turns a QR code scanned from DeviceFragment into a connection attempt. The trimmed text must
 * start with a fixed download URL and contain both "pid=" and "&mac". The pid picks a client from
 * the device manager's support map, and the mac value is reformatted into colon-separated
 * uppercase pairs before connect is called. If the app version is below what the client needs, or
 * connect returns STATE_NOT_SUPPORT, an update dialog is shown instead. A failed connect gets a
 * toast, and null or blank scan content is ignored without any feedback.
 */
package com.transsion.module.device.view.fragment

import androidx.activity.result.ActivityResultCallback
import com.journeyapps.barcodescanner.ScanIntentResult
import com.transsion.baselib.utils.ToastUtil
import com.transsion.common.bean.DialogBean
import com.transsion.common.utils.DeviceUtil
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.addFragmentIfAbsent
import com.transsion.common.view.CurrencyDialog
import com.transsion.module.device.R
import com.transsion.spi.devicemanager.device.ConnectReason
import com.transsion.spi.devicemanager.device.ConnectState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeviceFragmentQrResultCallback(private val deviceFragment: DeviceFragment) :
    ActivityResultCallback<ScanIntentResult> {
    override fun onActivityResult(result: ScanIntentResult) {
        LogUtil.logInfo("${deviceFragment.logTag},qrcode=${result.contents}")
        if (result.contents != null && result.contents.trim().isNotEmpty()) {
            val qrCode = result.contents.trim()
            // Every rejection in this method, here and below, shows the same invalid-QR toast and
            // returns.
            if (!qrCode.startsWith("https://api.vendor.example/sybenex/appdownload")
                || !qrCode.contains("pid=") || !qrCode.contains("&mac")
            ) {
                ToastUtil.showToast(
                    deviceFragment.requireActivity(),
                    deviceFragment.getString(R.string.device_scan_qr_invalid_hint)
                )
                return
            }
            CoroutineScope(Dispatchers.IO).launch {
                delay(5_000)
            }
            // For text ending in "pid=AB12&mac=a1b2c3d4e5f6", pid is "AB12" and mac is
            // "a1b2c3d4e5f6"; mac takes everything after the first "mac=", so any text that
            // follows it stays in the value.
            val pid = qrCode.substringAfter("pid=").substringBefore("&mac")
            val mac = qrCode.substringAfter("mac=")
            // Empty only when nothing follows "mac="; if "mac=" itself is absent, substringAfter
            // returns the whole code.
            if (mac.isEmpty()) {
                ToastUtil.showToast(
                    deviceFragment.requireActivity(),
                    deviceFragment.getString(R.string.device_scan_qr_invalid_hint)
                )
                return
            }
            // Put a colon before every pair of characters, then drop the leading one
            val formattedMac = mac.replace("(.{2})".toRegex(), ":$1").substring(1).uppercase()
            LogUtil.logInfo("${deviceFragment.logTag},mac=$formattedMac")
            val supportDeviceMap = deviceFragment.deviceManager.getSupportDeviceMap()
            LogUtil.logInfo("${deviceFragment.logTag},supportDeviceMap=$supportDeviceMap")
            LogUtil.logInfo("${deviceFragment.logTag},supportDeviceMap[pid.lowercase()]=${supportDeviceMap[pid.lowercase()]}")
            // The pid is lowercased before lookup, so "AB12" and "ab12" select the same entry. An
            // unknown pid only gets this toast; the let block below is then skipped and the method
            // ends.
            if (supportDeviceMap[pid.lowercase()] == null) {
                ToastUtil.showToast(
                    deviceFragment.requireActivity(),
                    deviceFragment.getString(R.string.device_scan_qr_invalid_hint)
                )
            }
            supportDeviceMap[pid.lowercase()]?.let {
                // When the installed app is too old for this client, no connect is attempted and
                // the update dialog is shown instead.
                if (!DeviceUtil.isVersionSupported(deviceFragment.requireContext(), it.getSupportVersion())) {
                    val bean = DialogBean().apply {
                        mTitle = deviceFragment.getString(R.string.health_device_find_new_version)
                        mMessage =
                            deviceFragment.getString(R.string.health_device_new_version_description)
                        mCancelable = true
                        val updateRightNow =
                            deviceFragment.getString(R.string.health_device_update_right_now)
                        val updateDialogOkListener = GooglePlayOpenListener(deviceFragment)
                        mPositiveButtonText = updateRightNow
                        mPositiveOnClickListener = updateDialogOkListener

                        val updateRefuse =
                            deviceFragment.getString(R.string.health_device_update_refuse)
                        val updateDialogDenyListener =
                            DeviceDialogOkListener()
                        mNegativeButtonText = updateRefuse
                        mNegativeOnClickListener = updateDialogDenyListener
                        mOnCancelListener = DeviceDialogDenyListener()
                        mWindowTranslucentNavigation = true
                    }
                    val currencyDialog = CurrencyDialog()
                    currencyDialog.bean = bean
                    // addFragmentIfAbsent uses the tag "showUpdateDialog", which is shared with
                    // the dialog built further down.
                    currencyDialog.addFragmentIfAbsent(
                        deviceFragment.requireActivity().supportFragmentManager,
                        "showUpdateDialog",
                        false
                    )
                    return
                }
                // connect is called on the calling thread, and its ConnectState decides the
                // feedback.
                val connectResult = it.connect(formattedMac, ConnectReason.SCAN_QRCODE)
                LogUtil.logInfo("${deviceFragment.logTag},connectResult=$connectResult")
                // Shows the same update dialog as the version check, this time when the client
                // itself reports the device as not supported.
                if (ConnectState.STATE_NOT_SUPPORT == connectResult) {
                    val bean = DialogBean().apply {
                        mTitle = deviceFragment.getString(R.string.health_device_find_new_version)
                        mMessage =
                            deviceFragment.getString(R.string.health_device_new_version_description)
                        mCancelable = true
                        val updateRightNow =
                            deviceFragment.getString(R.string.health_device_update_right_now)
                        val updateDialogOkListener = GooglePlayOpenListener(deviceFragment)
                        mPositiveButtonText = updateRightNow
                        mPositiveOnClickListener = updateDialogOkListener

                        val updateRefuse =
                            deviceFragment.getString(R.string.health_device_update_refuse)
                        val updateDialogDenyListener =
                            DeviceDialogOkListener()
                        mNegativeButtonText = updateRefuse
                        mNegativeOnClickListener = updateDialogDenyListener
                        mOnCancelListener = DeviceDialogDenyListener()
                        mWindowTranslucentNavigation = true
                    }
                    val currencyDialog = CurrencyDialog()
                    currencyDialog.bean = bean
                    currencyDialog.addFragmentIfAbsent(
                        deviceFragment.requireActivity().supportFragmentManager,
                        "showUpdateDialog",
                        false
                    )
                    return
                }
                // Any other result, including a successful one, gets no message here.
                if (connectResult == ConnectState.STATE_CONNECT_FAIL) {
                    ToastUtil.showToastRes(deviceFragment.requireContext(), R.string.device_connect_fail)
                }
                return
            }
        }
    }
}
