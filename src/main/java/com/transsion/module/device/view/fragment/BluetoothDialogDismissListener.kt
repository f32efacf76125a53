package com.transsion.module.device.view.fragment

import androidx.appcompat.app.e_2
import com.transsion.common.view.OnDialogButtonClickListener

/**
 * Only closes the dialog; no other state changes.
 */
class BluetoothDialogDismissListener() : OnDialogButtonClickListener {
    
    override fun onButtonClick(dialog: e_2) {
        dialog.dismiss()
    }
}
