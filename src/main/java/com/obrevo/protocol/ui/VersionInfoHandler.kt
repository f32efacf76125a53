package com.obrevo.protocol.ui

import android.util.Log
import android.widget.TextView
import androidx.sqlite.db.framework.CommonConstant
import callback.OneArgCallback

/**
 * 获取设备固件版本信息的返回处理
 */
class VersionInfoHandler(
    val activity: ObrevoMainActivity,
    val view: TextView,
) : OneArgCallback {

    override fun invoke(p1: Any?) {
        onVersionInfo(p1 as String)
    }

    /**
     * Logging happens only when CommonConstant.logLevel is at least 3. The UI update is posted either way.
     */
    fun onVersionInfo(versionInfo: String) {
        val message = "${versionInfo}getVersionInfo: "
        if (CommonConstant.logLevel >= 3) {
            Log.i("obrevoBLE", message)
        }

        activity.runOnUiThread {
            showVersionInfo(view, versionInfo)
        }
    }

    companion object {

        fun showVersionInfo(
            textView: TextView,
            versionInfo: String
        ) {
            // The version string comes after the label text.
            textView.text = "设备当前固件版本为：${versionInfo}"
        }
    }
}
