/*
 * Positive-button handler that dismisses the dialog first and then opens this app's settings
 * screen from the dialog's context.
 */
package com.transsion.module.device.view.activity

import androidx.appcompat.app.AlertDialog
import com.transsion.common.utils.openAppSettings
import com.transsion.common.view.OnDialogButtonClickListener

class GoSettingsDialogListener:OnDialogButtonClickListener{
    override fun onButtonClick(dialog: AlertDialog) {
        dialog.apply {
            dismiss()
            context.openAppSettings()
        }
    }
}
