/*
 * Function-typed callback for P2pInfo. It logs the 5G flag, MAC address, static IP and frequency,
 * and appends the same four values to the activity's shared tvMacAddress text. It then renders
 * that whole text into the TextView on the UI thread.
 */
package com.obrevo.protocol.ui

import android.util.Log
import android.widget.TextView

import androidx.sqlite.db.framework.CommonConstant

import model.P2pInfo

class P2pInfoListener(private val activity: ObrevoMainActivity, private val view: TextView) : (P2pInfo) -> Unit {
    
    companion object {
        private fun setMacText(textView: TextView, activity: ObrevoMainActivity) {
             textView.text = activity.tvMacAddress
        }
    }
    
    override fun invoke(p1: P2pInfo) {
        handleP2pInfo(p1)
    }
    
    fun handleP2pInfo(p2pInfo: P2pInfo) {
        // Logging happens only when CommonConstant.logLevel is at least 3. The display below is updated regardless
        // of that level.
        if (CommonConstant.logLevel >= 3) {
            val message = "P2P INFO: isSupport5G:" +
                    p2pInfo.isSupport5G +
                    "  macAddress:" +
                    p2pInfo.macAddress +
                    " staticIP:" +
                    p2pInfo.staticIp +
                    " frequency:" +
                    p2pInfo.frequency
            Log.i("obrevoBLE", message)
        }
        
        // ApStaInfoListener and WifiInfoListener append to this same tvMacAddress field. As a
        // result, the view shows the combined history of their reports and this one, in the order
        // they arrive.
        activity.tvMacAddress = activity.tvMacAddress + "\n对端当前的P2P INFO: isSupport5G:" +
                p2pInfo.isSupport5G +
                "  macAddress:" +
                p2pInfo.macAddress + " \nstaticIP:" +
                p2pInfo.staticIp + " frequency:" +
                p2pInfo.frequency
        // The append happens on the calling thread before the UI update is posted. setMacText
        // therefore reads whatever tvMacAddress holds when the posted block runs, which can
        // already include later appends.
        activity.runOnUiThread { setMacText(view, activity) }
    }
}
