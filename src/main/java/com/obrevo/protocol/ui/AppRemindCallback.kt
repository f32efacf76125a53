/*
 * Shows app reminder messages from the peer in a text view, hopping to the UI thread for each one;
 * the invoke override lets an instance be passed as a (AppRemindInfo, Boolean) -> Unit function.
 */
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
class AppRemindCallback(private val activity: ObrevoMainActivity, private val view: TextView) :
    (AppRemindInfo, Boolean) -> Unit {
    fun onAppRemindInfo(appRemindInfo: AppRemindInfo, isFinish: Boolean) {
        activity.runOnUiThread { updateAppRemindText(view, appRemindInfo) }
    }

    companion object {
        fun updateAppRemindText(view: TextView, appRemindInfo: AppRemindInfo) {
            val presetValue = appRemindInfo.messageType
            // %02x pads messageType to at least two lowercase hex digits, so a value of 10 appears
            // as 0x0a.
            val format =
                String.format("%02x", *arrayOf<Any>(presetValue))
            view.text =
                ("收到appInfo（消息类型：0x" + format + "）" + "，消息内容：" + appRemindInfo.content + "%")
        }
    }

    override fun invoke(p0: AppRemindInfo, p1: Boolean) {
        onAppRemindInfo(p0, p1)
    }
}
