/*
 * Turns a numeric battery reading from a one-argument callback into an Int, logs it when the log
 * level allows, and shows it as a percentage in the TextView on the UI thread.
 */
package com.obrevo.protocol.ui

import android.util.Log
import android.widget.TextView
import androidx.sqlite.db.framework.CommonConstant
import callback.OneArgCallback

/**
 * 获取电量信息的返回处理
 */
class BatteryHandler(
    val activity: ObrevoMainActivity,
    val view: TextView,
) : OneArgCallback {

    override fun invoke(p1: Any?) {
        // Any Number is accepted; toInt truncates a fraction, so 87.9 shows as 87.
        onBattery((p1 as Number).toInt())
    }

    fun onBattery(battery: Int) {
        val message = "getBatteryInfo: $battery%"
        if (CommonConstant.logLevel >= 3) {
            Log.i("obrevoBLE", message)
        }

        activity.runOnUiThread {
            showBattery(view, battery)
        }
    }

    companion object {

        fun showBattery(
            textView: TextView,
            battery: Int
        ) {
            textView.text = "设备当前剩余电量为：$battery%"
        }
    }
}
