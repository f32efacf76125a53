/*
 * Appends a blood-pressure record to the activity's text buffer: one header line with date, hour
 * and measure interval in seconds, then one diastolic/systolic line per item. It then shows the
 * whole buffer in the TextView on the UI thread. isFinish is only logged, so partial and final
 * batches are rendered the same way.
 */
package com.obrevo.protocol.ui

import android.util.Log
import android.widget.TextView
import androidx.sqlite.db.framework.CommonConstant
import model.BloodPressureInfo

class BloodPressureInfoCallback(
    private val activity1: ObrevoMainActivity,
    private val view: TextView
) : (BloodPressureInfo, Boolean) -> Unit{
    override fun invoke(bloodPressureInfo: BloodPressureInfo, isFinish: Boolean) {
        onBloodPressureInfo(bloodPressureInfo, isFinish)
    }
    private fun onBloodPressureInfo(bloodPressureInfo: BloodPressureInfo, isFinish: Boolean){
        val message = "bloodPressureInfo:" + bloodPressureInfo + "  isFinish:" + isFinish
        if (CommonConstant.logLevel >= 3) {
            Log.i("obrevoBLE", message)
        }
        activity1.setTvMacAddress(activity1.getTvMacAddress().toString() +"\n年月日时：" + bloodPressureInfo.year + "-" +
                    bloodPressureInfo.month + "-" + bloodPressureInfo.day + "-" +
                    bloodPressureInfo.hour + ", 检测间隔：" + bloodPressureInfo.measureInterval + "s, 其中：")
        // With null items only the header is added; two items add two lines after it.
        if (bloodPressureInfo.items != null) {
            for (i in bloodPressureInfo.items!!.indices) {
                activity1.setTvMacAddress(activity1.getTvMacAddress().toString() + "\n舒张压：" + bloodPressureInfo.items!![i].diastolic + ",收缩压："
                        + bloodPressureInfo.items!![i].systolic )
            }
        }
        // The posted block reads the buffer when it runs, not when it is posted, so it shows any
        // text appended in between.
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
