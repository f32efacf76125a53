package com.obrevo.protocol.ui

import android.widget.TextView

import model.AppRemindInfo

class AppRemindCallback(private val activity: ObrevoMainActivity, private val view: TextView) :
    (AppRemindInfo, Boolean) -> Unit {
    fun onAppRemindInfo(appRemindInfo: AppRemindInfo, isFinish: Boolean) {
        // isFinish is not used; each call replaces the view text.
        activity.runOnUiThread { updateAppRemindText(view, appRemindInfo) }
    }

    companion object {
        fun updateAppRemindText(view: TextView, appRemindInfo: AppRemindInfo) {
            val presetValue = appRemindInfo.messageType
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
