/*
 * Accumulates heart-rate records into the activity's tvMacAddress string and then shows the whole
 * string. The sport and step callbacks append to the same string, so records from all three share
 * one growing log.
 */
package com.obrevo.protocol.ui

import android.util.Log
import android.widget.TextView

import androidx.sqlite.db.framework.CommonConstant

import model.HeartRateInfo

class HeartRateCallback(private val activity: ObrevoMainActivity, private val view: TextView) :
    (HeartRateInfo, Boolean) -> Unit {
    fun onHeartRateInfo(heartRateInfo: HeartRateInfo, isFinish: Boolean) {
        val mes = "heartRateInfo:$heartRateInfo  isFinish:$isFinish"
        if (CommonConstant.logLevel >= 3) {
            Log.i("obrevoBLE", mes)
        }
        // These appends run on the calling thread; only the view update below is posted through
        // runOnUiThread.
        activity.tvMacAddress+=(
                "\n" + "年月日时：" + heartRateInfo.year + "-" + heartRateInfo.month + "-" + heartRateInfo.day + "-" + heartRateInfo.hour + "," + "检测间隔：" + heartRateInfo.interval + "s," +
                        "具体心率：")
        // The Array is built only for its side effect of appending each rate on its own line; a
        // null heartRates leaves just the header line.
        heartRateInfo.heartRates?.let { heartRate ->
            Array(heartRate.size) { index ->
                activity.tvMacAddress+=
                    ("\n" + heartRate[index] + ",")
            }
        }
        activity.runOnUiThread { updateHeartRateText(view, activity) }
    }

    companion object {
        fun updateHeartRateText(view: TextView, activity: ObrevoMainActivity) {
            view.text = activity.tvMacAddress
        }
    }

    override fun invoke(p0: HeartRateInfo, p1: Boolean) {
        onHeartRateInfo(p0, p1)
    }
}
