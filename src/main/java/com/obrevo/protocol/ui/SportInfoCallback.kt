/*
 * Formats a sport record as lines appended to the activity's shared tvMacAddress log and then
 * shows the full log. Unlike the heart-rate callback, both the appends and the view update run
 * inside runOnUiThread. Fields whose value is zero are treated as absent and skipped.
 */
package com.obrevo.protocol.ui

import android.util.Log
import android.widget.TextView

import androidx.sqlite.db.framework.CommonConstant

import model.SportInfo

class SportInfoCallback(private val activity: ObrevoMainActivity, private val view: TextView) :
    (SportInfo, Boolean) -> Unit {
    fun onSportInfo(sportInfo: SportInfo, isFinish: Boolean) {
        val mes = "sportInfo:$sportInfo  isFinish:$isFinish"
        if (CommonConstant.logLevel >= 3) {
            Log.i("obrevoBLE", mes)
        }
        activity.runOnUiThread { updateSportInfo(activity, sportInfo, view) }
    }

    companion object {
        /**
         * Each call only appends, and nothing here clears tvMacAddress, so earlier records from
         * any callback stay in the text.
         */
        fun updateSportInfo(
            activity: ObrevoMainActivity,
            sportInfo: SportInfo,
            view: TextView
        ) {
            //当前运动数据的年月日 时分秒
            activity.tvMacAddress+=("\n" + "年月日时：" + sportInfo.year + "-" + sportInfo.month + "-" + sportInfo.day + "-" + sportInfo.hour + ":" + sportInfo.minute + ":" + sportInfo.second)
            //运动持续时间与运动类型
            activity.tvMacAddress+=("\n" + "运动持续时长：" + sportInfo.duration + "；" + "运动类型：" + sportInfo.sportType)
            //运动距离
            if (sportInfo.distance != 0) {
               // Single-value fields print only when non-zero, so a distance of 0 adds no line.
               activity.tvMacAddress+=("\n" + "运动距离：" + sportInfo.distance + "；")
            }
            //运动速度
            if (sportInfo.speed != 0) {
                activity.tvMacAddress+=("\n" + "运动速度：" + sportInfo.speed + "；")
            }
            //运动消耗卡路里
            if (sportInfo.calories != 0) {
                activity.tvMacAddress+=("\n" + "运动消耗卡路里：" + sportInfo.calories + "；")
            }
            //运动步数
            if (sportInfo.steps != 0) {
                activity.tvMacAddress+=("\n" + "运动步数：" + sportInfo.steps + "；")
            }
            // Min, max and average form one group: if any of the three is non-zero, all three
            // lines print, zeros included. For example, max 80, min 0 and average 0 prints all
            // three lines.
            val stridePressure = sportInfo.avgStride
            val strideMin = sportInfo.minStride
            val strideMax = sportInfo.maxStride
            if (strideMax != 0 || strideMin != 0 || stridePressure != 0) {
              // In every group the lines appear in max, min, average order.
              activity.tvMacAddress+=("\n" + "最大跨步步幅：" + strideMax + "cm；")
              activity.tvMacAddress+=("\n" + "最小跨步步幅：" + strideMin + "cm；")
              activity.tvMacAddress+=("\n" + "平均跨步步幅：" + stridePressure + "cm；")
            }
            val heartPressure = sportInfo.avgHeartRate
            val heartMix = sportInfo.minHeartRate
            val heartMax = sportInfo.maxHeartRate
            // Heart rate uses the same all-or-none rule as the stride group, with values shown per
            // minute.
            if (heartMax != 0 || heartMix != 0 || heartPressure != 0) {
                activity.tvMacAddress+=("\n" + "最大心率：" + heartMax + "次/分；")
                activity.tvMacAddress+=("\n" + "最小心率：" + heartMix + "次/分；")
                activity.tvMacAddress+=("\n" + "平均心率：" + heartPressure + "次/分；")
            }
            val freqPressure = sportInfo.avgFrequency
            val freqMix = sportInfo.minFrequency
            val freqMax = sportInfo.maxFrequency
            if (freqMax != 0 || freqMix != 0 || freqPressure != 0) {
                activity.tvMacAddress+=("\n" + "最大频率：" + freqMax + "次/分；")
                activity.tvMacAddress+=("\n" + "最小频率：" + freqMix + "次/分；")
                activity.tvMacAddress+=("\n" + "平均频率：" + freqPressure + "次/分；")
            }
            val walkManagerPressure = sportInfo.avgWalkStride
            val walkManagerMix = sportInfo.minWalkStride
            val walkManagerMax = sportInfo.maxWalkStride
            // Walking stride is a separate group from the stride group above and is read from the
            // walk-stride fields.
            if (walkManagerMax != 0 || walkManagerMix != 0 || walkManagerPressure != 0) {
                activity.tvMacAddress+=("\n" + "最大走路步幅：" + walkManagerMax + "cm；")
                activity.tvMacAddress+=("\n" + "最小走路步幅：" + walkManagerMix + "cm；")
                activity.tvMacAddress+=("\n" + "平均走路步幅：" + walkManagerPressure + "cm；")
            }
            // The view is set to the whole accumulated log, not just this record.
            view.text = activity.tvMacAddress
        }
    }

    override fun invoke(p0: SportInfo, p1: Boolean) {
        onSportInfo(p0, p1)
    }
}
