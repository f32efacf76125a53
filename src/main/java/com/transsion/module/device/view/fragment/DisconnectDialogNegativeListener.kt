package com.transsion.module.device.view.fragment

import androidx.appcompat.app.AlertDialog
import com.transsion.common.view.OnDialogButtonClickListener

/**
 * Only closes the disconnect dialog; the connected watch stays connected.
 */
class DisconnectDialogNegativeListener : OnDialogButtonClickListener {
    override fun onButtonClick(dialog: AlertDialog) {
        dialog.dismiss()
    }
}
