/*
 * Appends one line per step record to the activity's shared tvMacAddress log, with walk and run
 * step counts and durations in minutes, then shows the full log. Both steps run on the UI thread.
 */
package com.obrevo.protocol.ui

import android.util.Log
import android.widget.TextView

import androidx.sqlite.db.framework.CommonConstant

import model.StepInfo

class StepInfoCallback(private val activity: ObrevoMainActivity, private val view: TextView) :
    (StepInfo, Boolean) -> Unit {
    fun onStepInfo(stepInfo: StepInfo, isFinish: Boolean) {
        val mes = "stepInfo:$stepInfo  isFinish:$isFinish"
        if (CommonConstant.logLevel >= 3) {
            Log.i("obrevoBLE", mes)
        }
        activity.runOnUiThread { updateStepInfo(activity, stepInfo, view) }
    }

    companion object {
        fun updateStepInfo(
            activity: ObrevoMainActivity,
            stepInfo: StepInfo,
            view: TextView
        ) {
            // Each record produces a single line after a newline. For example, walkSteps 500 and
            // walkDuration 6 add ",走路步数：500，走路时长：6min".
            activity.tvMacAddress+=("\n" + "年月日时：" + stepInfo.year + "-" + stepInfo.month + "-" + stepInfo.day + "-" + stepInfo.hour +
                    ",走路步数：" + stepInfo.walkSteps + "，走路时长：" + stepInfo.walkDuration + "min" +
                    "；" + ",跑步步数：" + stepInfo.runSteps + "，跑步时长：" + stepInfo.runDuration + "min" +
                    "；")
            view.text = activity.tvMacAddress
        }
    }

    override fun invoke(p0: StepInfo, p1: Boolean) {
        onStepInfo(p0, p1)
    }
}
