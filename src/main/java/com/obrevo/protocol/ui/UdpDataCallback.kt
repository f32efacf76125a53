/*
 * Shows UDP data from the server in the text view as a size and a hex dump, with the formatting
 * posted to the UI thread.
 */
package com.obrevo.protocol.ui

import android.widget.TextView
import callback.OneArgCallback

/**
 * 收到来自服务端的Udp数据回调对象
 */
class UdpDataCallback(private val activity: ObrevoMainActivity, private val view: TextView) :
    OneArgCallback {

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
            // Builds the same dump as TcpDataCallback, e.g. 16 and -128 give "10 80 ", but the
            // text has no trailing "!".
            for (b in data) {
                s += String.format("%02x ", b)
            }
            textView.text= "收到udp数据大小：${data.size}" + "，data：$s"
        }
    }

}
