/*
 * Closes the scan dialog on click, first disconnecting any device the manager reports as
 * connecting and passing its mac and a reason; the cast requires that device to be a
 * HealthDeviceClient.
 */
package com.transsion.module.device.view.fragment

import android.view.View
import com.transsion.common.utils.LogUtil
import com.transsion.spi.devicemanager.device.HealthDeviceClient

class ScanDialogCloseListener(private val scanDialog: DeviceScanDialogFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        LogUtil.logInfo("${scanDialog.logTag}, click and close scanned dialog")
        scanDialog.getDeviceManager().getConnectingDevice()?.let {
            it.disconnect((it as HealthDeviceClient).mac, "scan page closed")
        }
        scanDialog.dismiss()
    }
}
