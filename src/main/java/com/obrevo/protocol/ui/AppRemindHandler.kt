/*
 * Receives an app-reminder callback, casts its two arguments to AppRemindInfo and Boolean, and
 * posts a UI-thread update that writes the message type and content into the given TextView.
 */
package com.obrevo.protocol.ui

import android.widget.TextView
import callback.TwoArgCallback
import model.AppRemindInfo

class AppRemindHandler(
    val activity: ObrevoMainActivity,
    val view: TextView,
) : TwoArgCallback {

    override fun invoke(p1: Any?, p2: Any?) {
        onAppRemind(p1 as AppRemindInfo, p2 as Boolean)
    }

    fun onAppRemind(appRemindInfo: AppRemindInfo, flag: Boolean) {
        activity.runOnUiThread {
            showAppRemind(view, appRemindInfo)
        }
    }

    companion object {

        fun showAppRemind(
            textView: TextView,
            appRemindInfo: AppRemindInfo
        ) {
            // messageType is shown as two lowercase hex digits, so 10 appears as 0x0a.
            textView.text = "收到appInfo（消息类型：0x${
                "%02x".format(appRemindInfo.messageType)
            }），消息内容：${appRemindInfo.content}%"
        }
    }
}
