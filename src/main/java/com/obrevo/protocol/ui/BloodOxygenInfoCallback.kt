/*
 * Turns a blood-oxygen record into text. The activity's shared text buffer
 * (getTvMacAddress/setTvMacAddress) gets a header line with date, hour and measure interval, then
 * one line per item with static and dynamic SpO2. The whole buffer is then shown in the given
 * TextView on the UI thread. The buffer only grows here, so each record is added after what
 * earlier callbacks wrote.
 */
package com.obrevo.protocol.ui

import android.util.Log
import android.widget.TextView
import androidx.sqlite.db.framework.CommonConstant
import model.BloodOxygenInfo

class BloodOxygenInfoCallback(
    private val activity1: ObrevoMainActivity,
    private val view: TextView
) : (BloodOxygenInfo, Boolean) -> Unit{
    override fun invoke(bloodOxygenInfo: BloodOxygenInfo, isFinish: Boolean) {
        onBloodOxygenInfo(bloodOxygenInfo, isFinish)
    }

    private fun onBloodOxygenInfo(bloodOxygenInfo: BloodOxygenInfo, isFinish: Boolean){
        // isFinish goes only into this log line; it does not change what is shown.
        val message = "bloodOxygenInfo:" + bloodOxygenInfo + "  isFinish:" + isFinish
        if (CommonConstant.logLevel >= 3) {
            Log.i("obrevoBLE", message)
        }
        activity1.setTvMacAddress(
            activity1.getTvMacAddress().toString() +"\n年月日时：" + bloodOxygenInfo.year + "-" +
                    bloodOxygenInfo.month + "-" + bloodOxygenInfo.day + "-" +
                    bloodOxygenInfo.hour + ", 检测间隔：" + bloodOxygenInfo.measureInterval + "s, 其中："
        )
        // A null items list adds only the header line, and an empty list adds no item lines
        // either.
        if (bloodOxygenInfo.items != null) {
            for (i in bloodOxygenInfo.items!!.indices) {
                activity1.setTvMacAddress(
                    activity1.getTvMacAddress().toString() + "\n静脉血氧饱和度：" + bloodOxygenInfo.items!![i].staticSpo2 + ",动脉血氧饱和度："
                            + bloodOxygenInfo.items!![i].dynamicSpo2
                )
            }
        }

        // The buffer is built on the calling thread, and only the view write is posted to the UI
        // thread.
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
