package com.transsion.module.device.utils

import android.content.Context

/**
 * The phone's own call-in reminder setting, kept in the app's preferences beside the watch's
 * config: whether incoming calls are to be reported to the watch.
 */
object PhoneCallUtils {
    private const val PREFS = "phone_call"
    private const val KEY_CALL_IN_ENABLED = "call_in_enabled"

    @JvmStatic
    fun setCallInEnabled(context: Context, enabled: Boolean) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putBoolean(KEY_CALL_IN_ENABLED, enabled).apply()
    }
}
