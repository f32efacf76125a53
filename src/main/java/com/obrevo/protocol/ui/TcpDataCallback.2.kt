package com.obrevo.protocol.ui

import android.widget.TextView

/**
 * Tcp数据回调处理器
 * 处理来自主端的原始Tcp数据并显示在UI上
 *
 * @param activity 主Activity，用于更新UI
 * @param view 文本视图，用于显示Tcp数据
 */
class TcpDataCallback(private val activity: ObrevoMainActivity, private val view: TextView): (ByteArray) -> Unit {
    override fun invoke(p1: ByteArray) {
        handleTcpData(p1)
    }

    private fun handleTcpData(data: ByteArray){
        activity.runOnUiThread {
            // Each byte becomes two hex digits and a space, so [1, -1] shows as "01 ff ".
            var hexString = ""
            for (b in data) {
                hexString += String.format("%02x ", b)
            }
            view.text = "收到来自主端的Tcp纯数据，data大小：${data.size},data：$hexString!"
        }
    }

}
