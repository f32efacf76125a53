/*
 * Clears the view model's isDialogShowing flag whenever the dialog is dismissed, whatever closed
 * it.
 */
package com.transsion.module.device.view.activity

class OtherSettingsDismissListener(private val activity: OtherSettingsActivity) : android.content.DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: android.content.DialogInterface?) {
        activity.viewModel.isDialogShowing = false
    }
}
