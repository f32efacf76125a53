/*
 * Broadcast receiver that only logs each intent it receives and does nothing else.
 */
package com.transsion.healthlife.appwidget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.transsion.common.utils.LogUtil

class KeepReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        LogUtil.logInfo("KeepReceiver onReceive $intent")
    }
}
