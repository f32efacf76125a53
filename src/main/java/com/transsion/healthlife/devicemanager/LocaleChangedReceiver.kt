/*
 * On each received broadcast, pushes the system's current language code to the client held in
 * currentClientRef. Nothing happens when no client is current.
 */
package com.transsion.healthlife.devicemanager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import java.util.Locale

class LocaleChangedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        DeviceManager.currentClientRef.get()?.let { client ->
            Locale.getDefault().language.let {
                client.syncLanguage(it)
            }
        }
    }
}
