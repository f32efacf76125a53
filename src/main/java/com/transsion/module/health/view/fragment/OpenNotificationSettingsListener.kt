/*
 * A dialog button listener that dismisses the dialog and then opens the system notification
 * settings page for this app's package.
 */
package com.transsion.module.health.view.fragment

import android.content.Intent
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import com.transsion.common.view.OnDialogButtonClickListener

// 用于打开通知设置的点击监听器
class OpenNotificationSettingsListener(
    private val fragment: HealthFragment
) : OnDialogButtonClickListener {
    override fun onButtonClick(dialog: AlertDialog) {
        dialog.dismiss()
        // startActivity needs the fragment attached to its host, so a detached fragment only
        // dismisses the dialog.
        if (fragment.isAdded) {
            val intent =
                Intent(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)).putExtra(
                    Settings.EXTRA_APP_PACKAGE,
                    fragment.activity?.packageName
                )
            fragment.startActivity(intent)
        }
    }
}
