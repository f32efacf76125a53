package com.transsion.module.device.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import com.transsion.module.device.R

/**
 * The notification-access permission that message forwarding and the call-in reminder need: the
 * app's notification listener must be enabled in the system settings.
 */
object PermissionHelper {
    fun hasPermission(context: Context): Boolean =
        NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)

    fun hasNotificationPermission(context: Context): Boolean = hasPermission(context)

    /**
     * Opens the system's notification-access settings.
     */
    fun requestPermission(activity: Activity) {
        activity.startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
    }

    /**
     * Returns true when access is granted. Otherwise asks the user to grant it; onGoSettings runs
     * when the user goes to the settings, so the caller can check again on return.
     */
    fun checkPermission(activity: Activity, onGoSettings: () -> Unit): Boolean {
        if (hasPermission(activity)) {
            return true
        }
        AlertDialog.Builder(activity)
            .setMessage(R.string.device_message_reminder_hint)
            .setNegativeButton(R.string.device_common_cancel, null)
            .setPositiveButton(R.string.common_confirm) { _, _ ->
                onGoSettings()
                requestPermission(activity)
            }
            .show()
        return false
    }

    fun checkNotificationPermission(activity: Activity, onGoSettings: () -> Unit): Boolean =
        checkPermission(activity, onGoSettings)
}
