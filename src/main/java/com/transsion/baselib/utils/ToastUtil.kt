/*
 * Shows short toasts from any thread by launching on the main dispatcher, and keeps at most one of
 * its own toasts visible by cancelling the last one before making the next.
 */
package com.transsion.baselib.utils

import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object ToastUtil {
    var currentToast: Toast? = null

    fun showToastRes(context: Context, stringId: Int) {
        showToast(context, context.getString(stringId))
    }

    fun showToast(context: Context, message: String) {
        // Empty messages are dropped before any coroutine is launched.
        if (TextUtils.isEmpty(message)) return
        GlobalScope.launch(Dispatchers.Main) {
            try {
                currentToast?.cancel()
                // Built from the application context, so the stored toast keeps no activity alive.
                currentToast = Toast.makeText(context.applicationContext, "", Toast.LENGTH_SHORT)
                currentToast?.setText(message)
                currentToast?.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
