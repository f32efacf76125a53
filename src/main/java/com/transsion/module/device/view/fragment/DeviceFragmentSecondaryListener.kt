/*
 * Secondary dialog button handler for the device fragment. It does the same as the primary one: it
 * dismisses the dialog and calls openAppSettings on the fragment's context.
 */
package com.transsion.module.device.view.fragment

import androidx.appcompat.app.AlertDialog
import com.transsion.common.utils.openAppSettings
import com.transsion.common.view.OnDialogButtonClickListener

class DeviceFragmentSecondaryListener(private val fragment: DeviceFragment) : OnDialogButtonClickListener {
    override fun onButtonClick(dialog: AlertDialog) {
        dialog.dismiss()
        fragment.requireContext().openAppSettings()
    }
}
