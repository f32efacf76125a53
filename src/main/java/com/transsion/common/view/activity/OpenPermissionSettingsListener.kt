/*
 * Dialog button handler for the permission prompt: it dismisses the dialog first, then opens the
 * app's system settings page from the held activity.
 */
package com.transsion.common.view.activity

import androidx.appcompat.app.AlertDialog
import com.transsion.common.utils.openAppSettings
import com.transsion.common.view.OnDialogButtonClickListener

class OpenPermissionSettingsListener(private val activity: RunAppBgActivity) : OnDialogButtonClickListener {
    override fun onButtonClick(view: AlertDialog) {
        view.dismiss()
        activity.openAppSettings()
    }
}
