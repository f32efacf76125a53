/*
 * Click handler whose only action is dismissing the dialog it receives.
 */
package com.transsion.module.device.view.fragment

import androidx.appcompat.app.AlertDialog
import com.transsion.common.view.OnDialogButtonClickListener

class DialogDismissListener : OnDialogButtonClickListener {
    override fun onButtonClick(dialog: AlertDialog) {
        dialog.dismiss()
    }
}
