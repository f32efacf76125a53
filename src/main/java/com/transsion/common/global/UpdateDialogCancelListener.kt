package com.transsion.common.global

import android.app.ActivityManager
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity
import com.transsion.baselib.update.Android
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class UpdateDialogCancelListener(private val context: Context, private val update: Android, private val finishTasks: Boolean, private val dismissOnly: Boolean) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface) {
        // The context must be an AppCompatActivity. The cast runs before any branch, so another context type
        // throws even when nothing else would happen.
        val ctx: AppCompatActivity = context as AppCompatActivity
        if (finishTasks) {
            val activityManager = ctx.applicationContext.getSystemService(Context.ACTIVITY_SERVICE)
            for (task in (activityManager as ActivityManager).appTasks) {
                task.finishAndRemoveTask()
            }
        } else if (!dismissOnly) {
            CoroutineScope(Dispatchers.IO).launch {
                cancelUpdateDialog(ctx, update)
            }
        }
    }
}
