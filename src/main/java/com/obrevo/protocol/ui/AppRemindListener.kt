/*
 * Function-typed callback that shows each received AppRemindInfo in the TextView on the UI thread,
 * replacing whatever text was there before.
 */
package com.obrevo.protocol.ui

import android.widget.TextView

import model.AppRemindInfo

class AppRemindListener(private val activity: ObrevoMainActivity, private val view: TextView) : (AppRemindInfo, Boolean) -> Unit {
    
    companion object {
        private fun showAppRemindInfo(textView: TextView, appRemindInfo: AppRemindInfo) {
             // The message type is formatted with %02x, so a type of 10 is shown as 0x0a, and a
             // type of 255 as 0xff.
             textView.text = "收到appInfo（消息类型：0x" +
                String.format("%02x", appRemindInfo.messageType) +
                "），消息内容：" +
                appRemindInfo.content +
                "%"
        }
    }
    
    override fun invoke(p1: AppRemindInfo, p2: Boolean) {
        handleAppRemindInfo(p1, p2)
    }
    
    fun handleAppRemindInfo(appRemindInfo: AppRemindInfo, isEnd: Boolean) {
        activity.runOnUiThread { showAppRemindInfo(view, appRemindInfo) }
        
    }
}
