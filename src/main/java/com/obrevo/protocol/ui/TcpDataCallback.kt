/*
 * Shows raw TCP data from the main side in the text view, formatting it on the UI thread as a size
 * followed by a hex dump.
 */
package com.obrevo.protocol.ui

import android.widget.TextView
import callback.OneArgCallback

/**
 * Tcp数据回调处理器
 * 处理来自主端的原始Tcp数据并显示在UI上
 *
 * @param activity 主Activity，用于更新UI
 * @param view 文本视图，用于显示Tcp数据
 *
 * 收到来自服务端的Tcp数据回调对象
 */
class TcpDataCallback(
    private val activity: ObrevoMainActivity,
    private val view: TextView
) : OneArgCallback {

    fun onData(data: ByteArray) {
        activity.runOnUiThread { showBytes(view, data) }
    }

    override fun invoke(o: Any?): Unit {
        onData(o as ByteArray)
        return Unit
    }

    companion object {
        @JvmStatic
        fun showBytes(textView: TextView, data: ByteArray) {
            var s = ""
            for (b in data) {
                // Each byte becomes two lowercase hex digits and a space, e.g. the bytes 1 and -1
                // give "01 ff ".
                s += String.format("%02x ", b)
            }
            textView.text= "收到来自主端的Tcp纯数据，data大小：${data.size}" + ",data：$s!"
        }
    }

}
