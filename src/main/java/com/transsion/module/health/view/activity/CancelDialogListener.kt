package com.transsion.module.health.view.activity

import androidx.appcompat.app.e_2

import com.transsion.common.view.OnDialogButtonClickListener

class CancelDialogListener(private val activity: OutputPermissionActivity) : OnDialogButtonClickListener {
    override fun onButtonClick(dialog: e_2) {
        // Finishes the host too, so it does not outlive the dialog.
        dialog.dismiss()
        activity.finish()
    }
}
