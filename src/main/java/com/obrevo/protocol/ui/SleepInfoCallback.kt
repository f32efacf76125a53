/*
 * Appends one line per sleep record to the activity's text buffer, holding date and time to the
 * second, duration in seconds and sleep state. It then shows the whole buffer in the TextView on
 * the UI thread; isFinish is only logged.
 */
package com.obrevo.protocol.ui

import android.util.Log
import android.widget.TextView
import androidx.sqlite.db.framework.CommonConstant
import model.SleepInfo

class SleepInfoCallback(
    private val activity1: ObrevoMainActivity,
    private val view: TextView
) : (SleepInfo, Boolean) -> Unit{
    override fun invoke(sleepInfo: SleepInfo, isFinish: Boolean) {
        onSleepInfo(sleepInfo, isFinish)

    }

    private fun onSleepInfo(sleepInfo: SleepInfo, isFinish: Boolean){
        val message = "sleepInfo:$sleepInfo  isFinish:$isFinish"
        if (CommonConstant.logLevel >= 3) {
            Log.i("obrevoBLE", message)
        }
        // The fields are joined as given with no zero padding, so hour 9, minute 5, second 0 reads
        // as 9:5:0.
        activity1.setTvMacAddress("${activity1.getTvMacAddress().toString()}\n年月日时分秒：${sleepInfo.year}-" +
                "${sleepInfo.month}-${sleepInfo.day}-${sleepInfo.hour}:${sleepInfo.minute}:${sleepInfo.second}," +
                "持续时间：${sleepInfo.duration}s, 睡眠状态：${sleepInfo.sleepState}")

        activity1.runOnUiThread{
            showTvMacAddress(view,activity1)
        }
    }

    companion object {
        fun showTvMacAddress(
            view: TextView,
            activity1: ObrevoMainActivity
        ) {
            view.text = activity1.getTvMacAddress().toString()
        }
    }
}
