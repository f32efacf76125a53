/*
 * Callback for a combined Wi-Fi and AP/STA model plus a finish flag. It logs every call when
 * logLevel is at least 3. Only on a call where the flag is true does it append the model's
 * wifiInfo and apStaInfo to the activity's shared tvMacAddress text and show that text in the
 * TextView on the UI thread.
 */
package com.obrevo.protocol.ui

import android.util.Log
import android.widget.TextView

import androidx.sqlite.db.framework.CommonConstant

import model.WifiInfoAndApStaInfoModel

class WifiInfoListener(private val activity: ObrevoMainActivity, private val view: TextView) : (WifiInfoAndApStaInfoModel, Boolean) -> Unit {
    
    companion object {
        private fun setMacText(textView: TextView, activity: ObrevoMainActivity) {
             textView.text = activity.tvMacAddress
        }
    }
    
    override fun invoke(p1: WifiInfoAndApStaInfoModel, p2: Boolean) {
        handleWifiInfo(p1, p2)
    }
    
    fun handleWifiInfo(wifiInfoAndApStaInfoModel: WifiInfoAndApStaInfoModel,  isFinish: Boolean) {
        if (CommonConstant.logLevel >= 3) {
            val message = "wifiInfo:" + (wifiInfoAndApStaInfoModel.wifiInfo.toString()) + " apStaInfo: " + wifiInfoAndApStaInfoModel.apStaInfo + "  isFinish:" + isFinish
            Log.i("obrevoBLE", message)
        }
        
        // Calls with isFinish false are only logged, so their models never reach the display; only
        // the model passed together with true is appended.
        if (isFinish) {
            activity.tvMacAddress = activity.tvMacAddress + "\n对端当前的wifi信息：" + wifiInfoAndApStaInfoModel.wifiInfo + " \n对端的apSta信息：" + wifiInfoAndApStaInfoModel.apStaInfo + " "
            activity.runOnUiThread { setMacText(view, activity) }
        }
    }
}
