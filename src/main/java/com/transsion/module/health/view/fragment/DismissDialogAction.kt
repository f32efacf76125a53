/*
 * Dialog button handler that only dismisses the dialog it is given, with no further action.
 */
package com.transsion.module.health.view.fragment

import androidx.appcompat.app.AlertDialog
import com.transsion.common.view.OnDialogButtonClickListener

class DismissDialogAction : OnDialogButtonClickListener {
    override fun onButtonClick(dialog: AlertDialog) {
        dialog.dismiss()
    }
}
