/*
 * Handles a cast control info message by posting its castControlInfo text to the TextView on the
 * UI thread and, when CommonConstant.logLevel is at least 3, logging it under obrevoBLE. It then
 * logs each colorFormats entry as one hex line and hands codingFormat to
 * CommonConstant.logHexList.
 */
package com.obrevo.protocol.ui

import android.util.Log
import android.widget.TextView
import androidx.sqlite.db.framework.CommonConstant
import model.CastControlInfoModel

/**
 * 投屏控制信息回调处理器
 * 处理来自主端的投屏控制设置信息并更新UI
 *
 * @param activity 主Activity，用于更新UI
 * @param view 文本视图，用于显示投屏控制信息
 */
class CastControlInfoCallback(private val activity: ObrevoMainActivity, private val view: TextView) : (CastControlInfoModel, Boolean) -> Unit {
    override fun invoke(p1: CastControlInfoModel, p2: Boolean) {
        handleCastControlInfo(p1, p2)
    }

    private fun handleCastControlInfo(castControlInfoModel: CastControlInfoModel, p2: Boolean){
        // The text update is posted, so it may run after the logging below; runOnUiThread runs it
        // at once only when already on the UI thread.
        activity.runOnUiThread {
            view.text = "收到CastControlInfo,castControlInfoModel is ${castControlInfoModel.castControlInfo}"
        }
        val castControlInfo = castControlInfoModel.castControlInfo
        val message = "收到CastControlInfo,castControlInfoModel is $castControlInfo"
        if (CommonConstant.logLevel >= 3) {
            Log.i("obrevoBLE", message)
        }
        if (CommonConstant.logLevel >= 3) {
            Log.i("obrevoBLE", "colorFormat is : ")
        }
        // castControlInfo must be non-null here, or !! throws after the UI text has already been
        // posted.
        val colorData = castControlInfo!!.colorFormats
        for (i in colorData){
            var printColor = ""
            for (j in i){
                // Each value becomes two lowercase hex digits and a space, so an entry holding
                // 0x01 and 0x0A logs as "01 0a ".
                printColor+=String.format("%02x ",j)
            }
            if (CommonConstant.logLevel >= 3) {
                Log.i("obrevoBLE", printColor)
            }
        }
        if (CommonConstant.logLevel >= 3) {
            Log.i("obrevoBLE", "codingFormat is : ")
        }
        val codingData = castControlInfo.codingFormat
        // codingFormat is passed to CommonConstant.logHexList instead of being dumped here like colorFormat.
        CommonConstant.logHexList(codingData)
    }
}
