/*
 * Finishes the scan activity when the permission dialog is dismissed, unless orientationLocked is
 * already true.
 */
package com.transsion.module.device.view.activity

import android.content.DialogInterface

class ScanQrCodeDismissListener(
    val scanActivity: ScanQrCodeActivity
):DialogInterface.OnDismissListener{
    override fun onDismiss(dialog: DialogInterface?) {
        scanActivity.apply {
            if (!orientationLocked) {
                finish()
            }
        }
    }
}
