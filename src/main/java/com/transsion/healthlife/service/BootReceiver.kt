/*
 * Handles an incoming broadcast by logging its action with a timestamp. It then forwards a
 * HEALTH_ACTION broadcast to HealthReceiver and requests the remote plan for the current time.
 */
package com.transsion.healthlife.service

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.transsion.common.global.Contants
import com.transsion.module.health.global.WholePlanManager
import com.transsion.watchute.formatTimestamp
import logging.LogWriter

class BootReceiver : BroadcastReceiver() {
    
    override fun onReceive(context: Context, intent: Intent) {
        val data = "BootReceiver intent:${intent.action}"
        val content = Contants.getDateTimeFormat().formatTimestamp() + "  " + data
        // LogWriter is initialised before instance.write is called below.
        LogWriter.init()
        // Priority 4 is the info level
        LogWriter.instance.write(4, content)
        val actionIntent = Intent("com.transsion.common.HEALTH_ACTION")
        actionIntent.setPackage(context.packageName)
        // Setting an explicit component means only HealthReceiver in this package receives the
        // forwarded action.
        actionIntent.component = ComponentName(context, HealthReceiver::class.java)
        context.sendBroadcast(actionIntent)

        WholePlanManager.getRemotePlan(System.currentTimeMillis())
    }
}
