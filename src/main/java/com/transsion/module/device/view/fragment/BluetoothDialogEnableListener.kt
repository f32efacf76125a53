/*
 * Dialog button handler that closes the dialog and then runs the fragment's openBluetoothFlow in a
 * coroutine on the IO dispatcher.
 */
package com.transsion.module.device.view.fragment

import androidx.appcompat.app.AlertDialog
import com.transsion.common.view.OnDialogButtonClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class BluetoothDialogEnableListener(private val fragment: DeviceFragment) :
    OnDialogButtonClickListener {
    
    override fun onButtonClick(dialog: AlertDialog) {
        dialog.dismiss()
        // A new scope with no parent job, so the launched work is not tied to the fragment's
        // lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            fragment.openBluetoothFlow()
        }
    }
}
