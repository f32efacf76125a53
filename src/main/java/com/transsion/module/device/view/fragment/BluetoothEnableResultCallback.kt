/*
 * Handles the result of asking the user to turn Bluetooth on for DeviceFragment, and does nothing
 * unless the result is RESULT_OK. When the fragment's isPermissionRequested flag is set, it clears
 * the flag and opens DeviceScanActivity. Otherwise it logs the Bluetooth state and launches the QR
 * scanner, limited to QR codes, through the fragment's scanLauncher.
 */
package com.transsion.module.device.view.fragment

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.journeyapps.barcodescanner.ScanOptions
import com.transsion.common.utils.LogUtil
import com.transsion.module.device.view.activity.DeviceScanActivity
import com.transsion.module.device.view.activity.ScanQrCodeActivity

class BluetoothEnableResultCallback(private val deviceFragment: DeviceFragment) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            if (deviceFragment.isPermissionRequested) {
                // The flag is cleared before leaving, so a later OK result without a new request
                // takes the QR scan branch instead.
                deviceFragment.isPermissionRequested = false
                deviceFragment.startActivity(
                    DeviceScanActivity.IntentBuilder.newIntent(
                        deviceFragment.requireContext(),
                        "device",
                        false,
                    )
                )
            } else {
                LogUtil.logInfo("mOpenBleResult : mIDeviceManagerSpi.isBluetoothEnable()=${deviceFragment.deviceManager.isBluetoothEnable()}")
                deviceFragment.scanLauncher.launch(ScanOptions().setCaptureActivity(ScanQrCodeActivity::class.java)
                    .setDesiredBarcodeFormats(ScanOptions.QR_CODE))
            }
        }
    }
}
