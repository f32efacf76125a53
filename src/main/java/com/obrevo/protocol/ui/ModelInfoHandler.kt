package com.obrevo.protocol.ui

import android.util.Log
import android.widget.TextView
import androidx.sqlite.db.framework.CommonConstant
import callback.OneArgCallback

/**
 * 获取设备型号的返回处理
 */
class ModelInfoHandler(
    val activity: ObrevoMainActivity,
    val view: TextView,
) : OneArgCallback {

    override fun invoke(p1: Any?) {
        onModelInfo(p1 as String)
    }

    /**
     * Logging happens only when CommonConstant.logLevel is at least 3. The UI update is posted either way.
     */
    fun onModelInfo(modelInfo: String) {
        val message = "${modelInfo}getModelInfo: "
        if (CommonConstant.logLevel >= 3) {
            Log.i("obrevoBLE", message)
        }

        activity.runOnUiThread {
            showModelInfo(view, modelInfo)
        }
    }

    companion object {

        fun showModelInfo(
            textView: TextView,
            modelInfo: String
        ) {
            // The model string comes after the label text.
            textView.text = "设备型号为：${modelInfo}"
        }
    }
}
