/*
 * Handles a button click on an update dialog. With finishTasks set, it finishes and removes every
 * app task of this application. Otherwise it reports a "remind later" tracking event and, unless
 * silent, runs updateDialogOnClick on an IO coroutine. The dialog is dismissed in both cases.
 */
package com.transsion.common.global

import android.app.ActivityManager
import android.content.Context
import com.transsion.baselib.update.Android
import com.transsion.baselib.utils.AthenaSender
import com.transsion.baselib.utils.BaseLibLogger
import com.transsion.common.view.OnDialogButtonClickListener
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tracking.event.EventTracker

internal class UpdateDialogAction(private val context: Context, private val update: Android, private val finishTasks: Boolean, private val silent: Boolean) : OnDialogButtonClickListener {

    override fun onButtonClick(dialog: AlertDialog) {
        if (finishTasks) {
            val activityManager = context.applicationContext.getSystemService(Context.ACTIVITY_SERVICE)
            for (task in (activityManager as ActivityManager).appTasks) {
                task.finishAndRemoveTask()
            }
        } else {
            BaseLibLogger.INSTANCE.debug("sendAthenaData:health_upgrade_pop_ups_remind_later_cl")
            // The event is reported only when a device type is known.
            AthenaSender.athenaDeviceType?.let {
                EventTracker("health_upgrade_pop_ups_remind_later_cl", it.toInt()).report()
            }
            if (!silent) {
                // This new scope is not tied to the dialog or the activity, so the work keeps
                // running after the dismiss below.
                CoroutineScope(Dispatchers.IO).launch {
                    updateDialogOnClick(context, update)
                }
            }
        }
        dialog.dismiss()
    }
}
