/*
 * Dialog button handler that dismisses the dialog, then calls openAppSettings on the fragment's
 * context.
 */
package com.transsion.module.health.view.fragment

import androidx.appcompat.app.AlertDialog
import com.transsion.common.utils.openAppSettings
import com.transsion.common.view.OnDialogButtonClickListener

class DismissDialogAndRestartAction(private val fragment: HealthFragment): OnDialogButtonClickListener {
    override fun onButtonClick(dialog: AlertDialog) {
        dialog.dismiss()
        // requireContext throws once the fragment is detached, so this check skips the settings
        // call after detachment.
        if(fragment.isAdded){
            val context = fragment.requireContext()
            context.openAppSettings()
        }
    }
}
