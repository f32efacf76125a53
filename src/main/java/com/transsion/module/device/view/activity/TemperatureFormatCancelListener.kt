/*
 * Cancel handler for the temperature format dialog, which only dismisses it.
 */
package com.transsion.module.device.view.activity

import androidx.appcompat.app.AlertDialog
import com.transsion.common.view.OnDialogButtonClickListener

class TemperatureFormatCancelListener : OnDialogButtonClickListener {
    override fun onButtonClick(dialog: AlertDialog) {
        dialog.dismiss()
    }
}
