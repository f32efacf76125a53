/*
 * Starts QR scanning, but first shows a connection notice to Russian-language users who have not
 * set the "no_remind" flag. Otherwise it launches ScanQrCodeActivity limited to QR codes.
 */
package com.transsion.module.device.view.fragment

import com.journeyapps.barcodescanner.ScanOptions
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.utils.addFragmentIfAbsent
import com.transsion.module.device.view.DeviceConnectNoticeDialog
import com.transsion.module.device.view.activity.ScanQrCodeActivity
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DeviceFragment.scanLaunchAction() {
    // This is read before switching threads, and false is passed as the default for the key.
    val isRemind = DataStoreUtil.output(requireContext(), "no_remind", false)
    // The dialog and launcher calls run on the main thread whatever dispatcher the caller uses.
    withContext(Dispatchers.Main) {
        // For example, "ru" with isRemind false shows the notice, while "ru" with isRemind true,
        // or any other language, opens the scanner.
        if (Locale.getDefault().language == "ru" && !isRemind) {
            DeviceConnectNoticeDialog().addFragmentIfAbsent(
                childFragmentManager, "DeviceConnectNoticeDialog", false
            )
        } else {
            val options =
                ScanOptions().setCaptureActivity(ScanQrCodeActivity::class.java)  //设置二维码扫码界面
            options.setDesiredBarcodeFormats(ScanOptions.QR_CODE) //选择二维码格式
            scanLauncher.launch(options)
        }
    }
}
