/*
 * Shows a Wi-Fi connection failure in the TextView with remote MAC, remote IP and reason code,
 * replacing the current text. The write is posted with runOnUiThread, so invoke may be called from
 * any thread.
 */
package com.obrevo.protocol.ui

import android.widget.TextView

class WifiConnectFailedCallback(
    private val activity1: ObrevoMainActivity,
    private val view: TextView
) : (String?, String?, Int) -> Unit{
    override fun invoke(remoteMacAddress: String?, remoteIpAddress: String?, reason: Int) {
        onWifiConnectFailed(remoteMacAddress, remoteIpAddress, reason)
    }
    private fun onWifiConnectFailed(remoteMacAddress: String?, remoteIpAddress: String?, reason: Int){
        activity1.runOnUiThread{
            showWifiConnectFailed(view,remoteMacAddress, remoteIpAddress, reason)
        }
    }

    companion object {
        fun showWifiConnectFailed(
            view: TextView,
            remoteMacAddress: String?,
            remoteIpAddress: String?,
            reason: Int
        ) {
            // A null address is printed as null by the string template, and reason appears as the
            // raw integer with no mapping.
            view.text = "wifi连接失败," +
                    "remoteMacAddress is $remoteMacAddress\nremoteIpAddress is $remoteIpAddress, reason is $reason"
        }
    }
}
