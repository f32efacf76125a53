/*
 * Dialog button handler that dismisses the dialog and then finishes the OutputPermissionActivity
 * it was built with.
 */
package com.transsion.module.health.view.activity

import androidx.appcompat.app.AlertDialog

import com.transsion.common.view.OnDialogButtonClickListener

class CancelDialogListener(private val activity: OutputPermissionActivity) : OnDialogButtonClickListener {
    override fun onButtonClick(dialog: AlertDialog) {
        dialog.dismiss()
        activity.finish()
    }
}
