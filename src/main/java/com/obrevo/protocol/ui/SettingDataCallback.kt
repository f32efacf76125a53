/*
 * Renders a settings snapshot from the peer device as text. Unlike the record callbacks, it first
 * replaces the activity's shared text buffer with a heading. It then appends one line per female
 * cycle entry, alarm clock and sport target, then one line for each non-null single setting.
 * Finally it shows the buffer in the TextView on the UI thread. The three loops run off the count
 * fields, not the list sizes.
 */
package com.obrevo.protocol.ui

import android.util.Log
import android.widget.TextView
import androidx.sqlite.db.framework.CommonConstant
import com.transsion.devices.watchvp.LogUtil
import model.SettingDataInfo

 class SettingDataCallback(
    private val activity1: ObrevoMainActivity,
    private val view: TextView
) : (SettingDataInfo, Boolean) -> Unit{
    override fun invoke(settingDataInfo: SettingDataInfo, isFinish: Boolean) {
        onSettingDataInfo(settingDataInfo, isFinish)
    }

    private fun onSettingDataInfo(settingDataInfo: SettingDataInfo, isFinish: Boolean){
        val message = "settingDataInfo:$settingDataInfo  isFinish:$isFinish"
        // Logcat output happens only when CommonConstant.logLevel is 3 or more.
        if (CommonConstant.logLevel >= 3) {
            Log.i("obrevoBLE", message)
        }
        // Replacing rather than appending drops whatever earlier callbacks left in the buffer, so
        // after this call the view holds only the settings.
        activity1.setTvMacAddress("读取对端的设置数据：")
        // Runs femalePhysCount times; a count of 0 adds no lines. If femalePhysList is null, ?.get
        // yields null and each line ends in null instead of throwing. For example, a count of 2
        // with a null list gives two lines that each end in null.
        for (i in 0 until settingDataInfo.femalePhysCount) {
            val femalePhysMessage =
                "settingDataInfo femalePhys $i:${settingDataInfo.femalePhysList?.get(i)}  isFinish:$isFinish"
            if (CommonConstant.logLevel >= 3) {
                Log.i("obrevoBLE", femalePhysMessage)
            }
            // Entries are numbered from 0, so the first female cycle setting is labelled as entry
            // 0.
            activity1.setTvMacAddress("${activity1.getTvMacAddress().toString()}\n第${i}个女性生理周期设置：${settingDataInfo.femalePhysList?.get(i)}")
        }
        // Follows the same rules as the female cycle loop, driven by alarmClockCount and reading
        // alarmClocks, which may be null.
        for (i in 0 until settingDataInfo.alarmClockCount) {
            val alarmClockMessage =
                "settingDataInfo alarmClock $i :${settingDataInfo.alarmClocks?.get(i)}  isFinish:$isFinish"
            if (CommonConstant.logLevel >= 3) {
                Log.i("obrevoBLE", alarmClockMessage)
            }
            activity1.setTvMacAddress("${activity1.getTvMacAddress().toString()}\n第${i}个闹钟设置：${settingDataInfo.alarmClocks?.get(i)}")
        }
        // Follows the same rules again, driven by sportTargetCount over sportTargets.
        for (i in 0 until settingDataInfo.sportTargetCount) {
            val sportTargetMessage =
                "settingDataInfo sportTarget $i :${settingDataInfo.sportTargets?.get(i)}  isFinish:$isFinish"
            if (CommonConstant.logLevel >= 3) {
                Log.i("obrevoBLE", sportTargetMessage)
            }
            activity1.setTvMacAddress("${activity1.getTvMacAddress().toString()}\n第${i}个运动目标设置：${settingDataInfo.sportTargets?.get(i)}")
        }
        // LogHelper.log runs whatever CommonConstant.logLevel is, and it logs null fields too. Only non-null
        // settings reach the text.
        LogUtil.log("settingDataInfo unitSetting: ${settingDataInfo.unitSetting}  isFinish:$isFinish")
        // The order of these checks fixes the order of the setting lines in the view: unit,
        // gesture, remind mode, heart rate, raise wrist, blood pressure, do not disturb, user
        // info, drink, sedentary, blood oxygen.
        if (settingDataInfo.unitSetting != null) {
            activity1.setTvMacAddress("${activity1.getTvMacAddress().toString()}\n单位设置：${settingDataInfo.unitSetting}")
        }
        LogUtil.log("settingDataInfo gestureSetting: ${settingDataInfo.gestureSetting}  isFinish:$isFinish")
        if (settingDataInfo.gestureSetting != null) {
            activity1.setTvMacAddress("${activity1.getTvMacAddress().toString()}\n手势设置：${settingDataInfo.gestureSetting}")
        }
        LogUtil.log("settingDataInfo remindMode: ${settingDataInfo.remindMode}  isFinish:$isFinish")
        if (settingDataInfo.remindMode != null) {
            activity1.setTvMacAddress("${activity1.getTvMacAddress().toString()}\n提醒模式设置：${settingDataInfo.remindMode}")
        }
        LogUtil.log("settingDataInfo heartRateDetectSetting: ${settingDataInfo.heartRateDetectSetting}  isFinish:$isFinish")
        if (settingDataInfo.heartRateDetectSetting != null) {
            activity1.setTvMacAddress("${activity1.getTvMacAddress().toString()}\n心率检测设置：${settingDataInfo.heartRateDetectSetting}")
        }
        LogUtil.log("settingDataInfo raiseWristScreenOnSetting: ${settingDataInfo.raiseWristScreenOnSetting}  isFinish:$isFinish")
        if (settingDataInfo.raiseWristScreenOnSetting != null) {
            activity1.setTvMacAddress("${activity1.getTvMacAddress().toString()}\n抬腕亮屏设置：${settingDataInfo.raiseWristScreenOnSetting}")
        }
        LogUtil.log("settingDataInfo bloodPressureDetectSetting: ${settingDataInfo.bloodPressureDetectSetting}  isFinish:$isFinish")
        if (settingDataInfo.bloodPressureDetectSetting != null) {
            activity1.setTvMacAddress("${activity1.getTvMacAddress().toString()}\n血压检测设置：${settingDataInfo.bloodPressureDetectSetting}")
        }
        LogUtil.log("settingDataInfo doNotDisturbSetting: ${settingDataInfo.doNotDisturbSetting}  isFinish:$isFinish")
        if (settingDataInfo.doNotDisturbSetting != null) {
            activity1.setTvMacAddress("${activity1.getTvMacAddress().toString()}\n勿扰模式设置：${settingDataInfo.doNotDisturbSetting}")
        }
        LogUtil.log("settingDataInfo userInfo: ${settingDataInfo.userInfo}  isFinish:$isFinish")
        // Each present setting is shown with its own toString output, so the text format depends
        // on that type.
        if (settingDataInfo.userInfo != null) {
            activity1.setTvMacAddress("${activity1.getTvMacAddress().toString()}\n用户信息设置：${settingDataInfo.userInfo}")
        }
        LogUtil.log("settingDataInfo drinkRemind: ${settingDataInfo.drinkRemind}  isFinish:$isFinish")
        if (settingDataInfo.drinkRemind != null) {
            activity1.setTvMacAddress("${activity1.getTvMacAddress().toString()}\n喝水提醒设置：${settingDataInfo.drinkRemind}")
        }
        LogUtil.log("settingDataInfo sedentaryRemind: ${settingDataInfo.sedentaryRemind}  isFinish:$isFinish")
        if (settingDataInfo.sedentaryRemind != null) {
            activity1.setTvMacAddress("${activity1.getTvMacAddress().toString()}\n久坐提醒设置：${settingDataInfo.sedentaryRemind}")
        }
        LogUtil.log("settingDataInfo bloodOxygenDetectSetting: ${settingDataInfo.bloodOxygenDetectSetting}  isFinish:$isFinish")
        if (settingDataInfo.bloodOxygenDetectSetting != null) {
            activity1.setTvMacAddress("${activity1.getTvMacAddress().toString()}\n血氧检测设置：${settingDataInfo.bloodOxygenDetectSetting}")
        }
        // Only the TextView write is posted to the UI thread, and it shows the buffer as it stands
        // when the block runs.
        activity1.runOnUiThread{
            showTvMacAddress(view, activity1)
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
