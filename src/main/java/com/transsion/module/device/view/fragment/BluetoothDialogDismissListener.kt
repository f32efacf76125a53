/*
 * Dialog button handler that holds no state and just dismisses the clicked dialog.
 */
package com.transsion.module.device.view.fragment

import androidx.appcompat.app.AlertDialog
import com.transsion.common.view.OnDialogButtonClickListener

class BluetoothDialogDismissListener() : OnDialogButtonClickListener {
    
    override fun onButtonClick(dialog: AlertDialog) {
        dialog.dismiss()
    }
}
