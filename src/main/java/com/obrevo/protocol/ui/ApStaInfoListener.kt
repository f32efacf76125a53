/*
 * Acts as a function-typed callback for an ApStaInfo. It logs the 5G flag and static IP when
 * CommonConstant.logLevel is at least 3, appends both to the activity's shared tvMacAddress text,
 * and then shows that whole text in the given TextView on the UI thread.
 */
package com.obrevo.protocol.ui

import android.util.Log
import android.widget.TextView

import androidx.sqlite.db.framework.CommonConstant

import model.ApStaInfo

class ApStaInfoListener(private val activity: ObrevoMainActivity, private val view: TextView) : (ApStaInfo) -> Unit {
    
    companion object {
        private fun setMacText(textView: TextView, activity: ObrevoMainActivity) {
             textView.text = activity.tvMacAddress
        }
    }
    
    override fun invoke(p1: ApStaInfo) {
        handleApStaInfo(p1)
    }
    
    fun handleApStaInfo(apStaInfo: ApStaInfo) {
        if (CommonConstant.logLevel >= 3) {
            val message = "SUPPORT5G_AND_MAC INFO: isSupport5G:" + apStaInfo.isSupport5G + "  staticIP:" + apStaInfo.staticIp
            Log.i("obrevoBLE", message)
        }
        
        // The text only grows, because each call appends one more line, so the view shows every
        // report received so far rather than only the latest.
        activity.tvMacAddress = activity.tvMacAddress + "\n对端SUPPORT5G_AND_MAC INFO: 对端是否支持5G：" + apStaInfo.isSupport5G + ",对端的mac地址：" + apStaInfo.staticIp
        activity.runOnUiThread { setMacText(view, activity) }
    }
}
