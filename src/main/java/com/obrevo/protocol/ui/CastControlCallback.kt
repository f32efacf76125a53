/*
 * Handles screen-cast control info from the peer. It posts a text update to the UI thread, then on
 * the calling thread logs castControlInfo. Each colour-format entry is logged as one line of hex
 * bytes, and the coding format is logged through CommonConstant.logHexList.
 */
package com.obrevo.protocol.ui

import android.util.Log
import android.widget.TextView

import androidx.sqlite.db.framework.CommonConstant

import model.CastControlInfoModel

class CastControlCallback(
    private val activity: ObrevoMainActivity, private val view: TextView
) : (CastControlInfoModel, Boolean) -> Unit {
    fun onCastControlInfoModel(
        castControlInfoModel: CastControlInfoModel, isFinish: Boolean
    ) {

        activity.runOnUiThread { updateCastControlText(view, castControlInfoModel) }
        val castControlInfo = castControlInfoModel.castControlInfo
        val mes = "收到CastControlInfo,castControlInfoModel is $castControlInfo"
        if (CommonConstant.logLevel >= 3) {
            Log.i("obrevoBLE", mes)
        }
        if (CommonConstant.logLevel >= 3) {
            Log.i("obrevoBLE", "colorFormat is : ")
        }
        // 逐条以十六进制输出颜色格式数据
        for (i in castControlInfo!!.colorFormats.indices) {
            var text = ""
            for (b in castControlInfo.colorFormats[i]) {
                // Each byte becomes two hex digits plus a space; a negative byte is printed as its
                // unsigned value, so bytes 1 and -1 give "01 ff ".
                val format = String.format("%02x ", b)
                text += format
            }
            if (CommonConstant.logLevel >= 3) {
                Log.i("obrevoBLE", text)
            }
        }
        if (CommonConstant.logLevel >= 3) {
            Log.i("obrevoBLE", "codingFormat is : ")
        }
        CommonConstant.logHexList(castControlInfo.codingFormat)
    }

    companion object {
        fun updateCastControlText(view: TextView, castControlInfoModel: CastControlInfoModel) {
            view.text = ("收到来自对端的投屏信息,castControlInfoModel is " + castControlInfoModel.castControlInfo)
        }
    }

    override fun invoke(p0: CastControlInfoModel, p1: Boolean) {
        onCastControlInfoModel(p0, p1)
    }
}
