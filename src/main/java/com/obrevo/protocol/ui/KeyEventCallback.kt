/*
 * Shows each KeyEvent received from the peer in a text view, posting the update to the UI thread
 * before logging it; invoke makes an instance usable as a (KeyEvent) -> Unit function.
 */
package com.obrevo.protocol.ui

import android.util.Log
import android.view.KeyEvent
import android.widget.TextView

import androidx.sqlite.db.framework.CommonConstant

/**
 * 按键事件回调处理器
 * 处理来自主端的KeyEvent并更新UI
 *
 * @param activity 主Activity，用于更新UI
 * @param view 文本视图，用于显示按键事件信息
 */
class KeyEventCallback(
    private val activity: ObrevoMainActivity, private val view: TextView
) : (KeyEvent) -> Unit {
    fun onKeyEvent(keyEvent: KeyEvent) {
        activity.runOnUiThread { updateKeyEventText(view, keyEvent) }
        val mes = "收到KeyEvent,keyEvent is $keyEvent"
        if (CommonConstant.logLevel >= 3) {
            Log.i("obrevoBLE", mes)
        }
    }

    companion object {
        fun updateKeyEventText(view: TextView, keyEvent: KeyEvent) {
            // Each event replaces the previous text instead of appending to it.
            view.text = ("收到KeyEvent,KeyEvent is $keyEvent")
        }
    }

    override fun invoke(p0: KeyEvent) {
        onKeyEvent(p0)
    }
}
