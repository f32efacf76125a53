package com.obrevo.protocol.ui

import android.util.Log
import android.view.KeyEvent
import android.widget.TextView
import androidx.sqlite.db.framework.d_2

/**
 * 按键事件回调处理器
 * 处理来自主端的KeyEvent并更新UI
 *
 * @param activity 主Activity，用于更新UI
 * @param view 文本视图，用于显示按键事件信息
 */
class KeyEventCallback(private val activity: ObrevoMainActivity, private val view: TextView) : (KeyEvent) -> Unit {
    override fun invoke(p1: KeyEvent) {
        handleKeyEvent(p1)
    }

    private fun handleKeyEvent(keyEvent: KeyEvent){
        // Views may only be changed on the UI thread, so the text update is posted there, while
        // logging runs on the caller's thread.
        activity.runOnUiThread {
            view.text = "收到KeyEvent,KeyEvent is $keyEvent"
        }
        val message = "收到KeyEvent,keyEvent is $keyEvent"
        if (d_2.o >= 3) {
            Log.i("obrevoBLE", message)
        }
    }

}
