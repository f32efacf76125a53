/*
 * Handles a list of thumbnail pairs, each a name and its byte content, from the peer. On the UI
 * thread it sets a fixed notice on the TextView. When CommonConstant.logLevel is at least 3, it
 * logs the list size and then each entry's index, name and content as space-separated hex.
 */
package com.obrevo.protocol.ui

import android.util.Log
import android.widget.TextView
import androidx.sqlite.db.framework.CommonConstant

/**
 * 缩略图列表回调处理器
 * 处理来自对端的缩略图列表并显示在UI上
 *
 * @param activity 主Activity，用于更新UI
 * @param view 文本视图，用于显示缩略图信息
 */
class ThumbnailListCallback(private val activity: ObrevoMainActivity, private val view: TextView) : (List<Pair<String, ByteArray>>) -> Unit {
    override fun invoke(p1: List<Pair<String, ByteArray>>) {
        handleThumbnailList(p1)
    }

    private fun handleThumbnailList(thumbnailList: List<Pair<String, ByteArray>>){
        // The whole loop, including hex building, runs on the UI thread; an empty list logs only
        // the size line.
        activity.runOnUiThread {
            view.text = "收到来对端的缩略图!"
            val sizeMessage = "thumbnailList size is ${thumbnailList.size}"
            if (CommonConstant.logLevel >= 3) {
                Log.i("obrevoBLE", sizeMessage)
            }
            thumbnailList.forEachIndexed { i, pair ->
                val nameMessage = "thumbnailName$i: ${pair.first}"
                if (CommonConstant.logLevel >= 3) {
                    Log.i("obrevoBLE", nameMessage)
                }
                val contentMessage = "thumbnailContent$i: "
                if (CommonConstant.logLevel >= 3) {
                    Log.i("obrevoBLE", contentMessage)
                }
                var hexString = ""
                for (b in pair.second) {
                    // Bytes 0x1F and 0x80 give "1f 80 ". The string is built even when logLevel is
                    // below 3; only the logging is skipped.
                    hexString += String.format("%02x ", b)
                }
                if (CommonConstant.logLevel >= 3) {
                    Log.i("obrevoBLE", hexString)
                }
            }
        }
    }

}
