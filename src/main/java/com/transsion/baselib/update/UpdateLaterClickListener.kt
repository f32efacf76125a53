/*
 * Handles the later button of the upgrade dialog. It dismisses the dialog and clears
 * UpdateUtil.upgradeDialog, then sends a tracking event with button set to later. After that it
 * either finishes every app task when clearTasks is set, or, unless suppressDialog is set, shows
 * the upgrade dialog again for update from an IO coroutine.
 */
package com.transsion.baselib.update

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.DialogInterface
import com.caltenex.ble.lordanix.dfu.a_2
import com.google.android.gms.internal.clearcut.BundleHashHelpers
import com.transsion.baselib.utils.AthenaSender
import com.transsion.baselib.utils.BaseLibLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 稍后更新点击事件
 */
class UpdateLaterClickListener(
    private val context: Context,
    private val update: Android,
    private val clearTasks: Boolean,
    private val suppressDialog: Boolean,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        UpdateUtil.upgradeDialog?.dismiss()
        // Cleared so that UpdateUtil no longer holds the dismissed dialog.
        UpdateUtil.upgradeDialog = null
        val param = BundleHashHelpers.bundleOf("button", "later")
        BaseLibLogger.INSTANCE.info("sendAthenaData:wl_update_cl")
        // The tracking event is skipped entirely when AthenaSender.athenaDeviceType is null.
        AthenaSender.athenaDeviceType?.let { a_2.c("wl_update_cl", it.toInt(), param) }
        if (clearTasks) {
            val activityManager =
                context.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Each task of this app is finished and removed, which closes the app.
            for (task in activityManager.appTasks) {
                task.finishAndRemoveTask()
            }
        } else if (!suppressDialog) {
            CoroutineScope(Dispatchers.IO).launch {
                // The cast throws if context is not an Activity, and false is passed as the third
                // argument.
                UpdateUtil.showUpgradeDialog(context as Activity, update, false)
            }
        }
    }
}
