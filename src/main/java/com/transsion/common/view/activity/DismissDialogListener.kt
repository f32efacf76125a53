/*
 * Dialog button handler that only dismisses the dialog whose button was pressed.
 */
package com.transsion.common.view.activity

import androidx.appcompat.app.AlertDialog
import com.transsion.common.view.OnDialogButtonClickListener

class DismissDialogListener : OnDialogButtonClickListener {
    override fun onButtonClick(view: AlertDialog) {
        view.dismiss()
    }
}
