/*
 * Dialog button handler that dismisses the dialog and opens the system location settings through
 * the PermissionProcess's context.
 */
package com.transsion.module.sport.utils

import androidx.appcompat.app.AlertDialog
import com.transsion.common.utils.openLocationSettings
import com.transsion.common.view.OnDialogButtonClickListener

/**
 * @description : 引导打开定位
 */
class LocationSettingsPermissionListener(private val process: PermissionProcess) :
    OnDialogButtonClickListener {
    override fun onButtonClick(dialog: AlertDialog) {
        dialog.dismiss()
        process.requireContext().openLocationSettings()
    }
}
