package app.connector

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import logging.AppLog

/**
 * Told of the phone's time, date and time-zone changes while the connector sets the watch's time.
 * The time packet for the watch is in no file, so it only logs the change.
 */
class TimeChangeReceiver(private val connector: DeviceConnectorImpl) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        AppLog.tag("Fc#Connector")
        AppLog.d("time changed: %s state:%s", intent.action, connector.state)
    }
}
