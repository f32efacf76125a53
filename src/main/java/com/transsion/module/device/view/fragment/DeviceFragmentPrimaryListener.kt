/*
 * Primary dialog button handler for the device fragment. It dismisses the dialog, then calls the
 * openAppSettings extension on the fragment's context.
 */
package com.transsion.module.device.view.fragment

import androidx.appcompat.app.AlertDialog
import com.transsion.common.utils.openAppSettings
import com.transsion.common.view.OnDialogButtonClickListener

class DeviceFragmentPrimaryListener(private val fragment: DeviceFragment) : OnDialogButtonClickListener {
    override fun onButtonClick(dialog: AlertDialog) {
        dialog.dismiss()
        fragment.requireContext().openAppSettings()
    }
}
