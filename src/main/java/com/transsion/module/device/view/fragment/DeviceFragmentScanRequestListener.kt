/*
 * Launches the QR scanner through DeviceFragment's scanLauncher whenever a fragment result
 * arrives. The request key and bundle are ignored, and scanning is limited to QR codes captured by
 * ScanQrCodeActivity.
 */
package com.transsion.module.device.view.fragment

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.journeyapps.barcodescanner.ScanOptions
import com.transsion.module.device.view.activity.ScanQrCodeActivity

class DeviceFragmentScanRequestListener(private val deviceFragment: DeviceFragment) :
    FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        deviceFragment.scanLauncher.launch(ScanOptions().setCaptureActivity(ScanQrCodeActivity::class.java)
            .setDesiredBarcodeFormats(ScanOptions.QR_CODE))
    }
}
