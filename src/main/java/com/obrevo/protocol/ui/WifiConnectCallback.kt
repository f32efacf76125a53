/*
 * Logs a Wi-Fi connection event and shows its WifiInfo2 in the TextView on the UI thread. This
 * replaces the view text and does not touch the activity's text buffer.
 */
package com.obrevo.protocol.ui

import android.util.Log
import android.widget.TextView
import androidx.sqlite.db.framework.CommonConstant
import model.WifiInfo2

 class WifiConnectCallback(
    private val activity1: ObrevoMainActivity,
    private val view: TextView
) : (WifiInfo2) -> Unit{
    override fun invoke(wifiInfo: WifiInfo2) {
        onWifiInfo(wifiInfo)
    }

    private fun onWifiInfo(wifiInfo: WifiInfo2){
        // The wifiInfo text comes before the label here.
        val message = "$wifiInfo" + "setWifiConnectEventCallback  wifiInfo: "
        if (CommonConstant.logLevel >= 3) {
            Log.i("obrevoBLE", message)
        }

        activity1.runOnUiThread{
            showWifiConnectSuccess(view,wifiInfo)
        }
    }
    companion object {
        fun showWifiConnectSuccess(
            view: TextView,
            wifiInfo: WifiInfo2
        ) {
            // Overwrites the view, so record text shown there before disappears from the screen,
            // though the activity buffer still holds it.
            view.text = "tv 连接wifi成功，wifiInfo: " + "$wifiInfo"
        }
    }
}
