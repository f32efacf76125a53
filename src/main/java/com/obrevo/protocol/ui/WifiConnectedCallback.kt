/*
 * Shows a successful Wi-Fi connection's remote MAC and IP in the TextView on the UI thread,
 * replacing the current text rather than adding to the activity's buffer.
 */
package com.obrevo.protocol.ui

import android.widget.TextView

class WifiConnectedCallback(
    private val activity1: ObrevoMainActivity,
    private val view: TextView
) : (String?, String?) -> Unit{
    override fun invoke(remoteMacAddress: String?, remoteIpAddress: String?) {
        onWifiConnected(remoteMacAddress, remoteIpAddress)
    }

    private fun onWifiConnected(remoteMacAddress: String?, remoteIpAddress: String?){
        activity1.runOnUiThread{
            showWifiConnected(view,remoteMacAddress, remoteIpAddress)
        }
    }
    companion object {
        fun showWifiConnected(
            view: TextView,
            remoteMacAddress: String?,
            remoteIpAddress: String?
        ) {
            // Null addresses are printed as null by the template, on two lines split at the IP
            // label.
            view.text = "wifi连接成功," +
                    "remoteMacAddress is $remoteMacAddress\nremoteIpAddress is $remoteIpAddress"
        }
    }
}
