/*
 * Dialog button handler that dismisses the dialog, opens the app's settings screen through
 * openAppSettings, and then finishes the OutputPermissionActivity it was built with.
 */
package com.transsion.module.health.view.activity

import androidx.appcompat.app.AlertDialog

import com.transsion.common.utils.openAppSettings
import com.transsion.common.view.OnDialogButtonClickListener

class GoSettingsDialogListener(private val activity: OutputPermissionActivity) : OnDialogButtonClickListener {
    override fun onButtonClick(dialog: AlertDialog) {
        dialog.dismiss()
        activity.openAppSettings()
        activity.finish()
    }
}
