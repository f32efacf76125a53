package com.obrevo.protocol.ui

import android.widget.TextView
import model.AppRemindInfo

/**
 * 应用提醒回调处理器
 * 处理来自主端的应用通知和提醒消息并更新UI
 *
 * @param activity 主Activity，用于更新UI
 * @param view 文本视图，用于显示应用提醒信息
 */
class AppRemindCallback(private val activity: ObrevoMainActivity, private val view: TextView) : (AppRemindInfo, Boolean) -> Unit {
    override fun invoke(p1: AppRemindInfo, p2: Boolean) {
        handleAppRemind(p1, p2)
    }

    private fun handleAppRemind(appRemindInfo:AppRemindInfo, p2: Boolean){
        activity.runOnUiThread {
            // Example: messageType 5 is shown as "0x05" and 255 as "0xff".
            val messageType = String.format("%02x", appRemindInfo.messageType)
            view.text = "收到appInfo（消息类型：0x$messageType），消息内容：${appRemindInfo.content}%"
        }
    }

}
