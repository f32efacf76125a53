/*
 * Function-typed callback that turns a FeatureSupportInfo report into a readable list in a
 * TextView. invoke forwards to handleFeatureSupportInfo, which may log the whole object and then
 * posts showFeatureSupport to the UI thread. showFeatureSupport builds one long string with a
 * header line and one labelled line per capability, and replaces the view's text with it. The
 * listener keeps no state of its own between calls.
 */
package com.obrevo.protocol.ui

import android.util.Log
import android.widget.TextView

import androidx.sqlite.db.framework.CommonConstant

import model.FeatureSupportInfo

class FeatureSupportListener(private val activity: ObrevoMainActivity, private val view: TextView) : (FeatureSupportInfo) -> Unit {
    
    companion object {
        /**
         * The string starts with a header and adds one line per field, in the order written here.
         * Each value is inserted through its string form, so a flag appears as true or false, and
         * maxAlarmCount appears as its number. Each entry ends with a full-width semicolon, and
         * the next entry starts after a newline. The last entry closes with only a semicolon, so
         * there is no trailing newline. To add a capability, insert a label and value pair into
         * the chain at the place where it should appear in the list.
         */
        private fun showFeatureSupport(textView: TextView, featureSupportInfo: FeatureSupportInfo) {
            textView.text = "手表支持的特征：\n是否支持读取型号：" + (featureSupportInfo.supportReadModel) +
                    "；\n是否支持读取固件版本号：" + (featureSupportInfo.supportReadFirmwareVersion) +
                    "；\n是否支持读取电池电量：" + (featureSupportInfo.supportReadBattery) +
                    "；\n是否支持读取步数据：" + (featureSupportInfo.supportReadSteps) +
                    "；\n是否支持读取运动数据：" + (featureSupportInfo.supportReadSport) +
                    "；\n是否支持读取心率：" + (featureSupportInfo.supportReadHeartRate) +
                    "；\n是否支持读取设置数据：" + (featureSupportInfo.supportReadSettings) +
                    "；\n是否支持读取睡眠数据：" + (featureSupportInfo.supportReadSleep) +
                    "；\n是否支持开关屏幕：" + (featureSupportInfo.supportScreenSwitch) +
                    "；\n是否支持关闭查找手机：" + (featureSupportInfo.supportCloseFindPhone) +
                    "；\n是否支持拍照：" + (featureSupportInfo.supportTakePhoto) +
                    "；\n是否支持退出拍照：" + (featureSupportInfo.supportExitTakePhoto) +
                    "；\n是否支持添加联系人：" + (featureSupportInfo.supportAddContact)  +
                    "；\n是否支持删除联系人：" + (featureSupportInfo.supportDeleteContact) +
                    "；\n是否支持设置女性生理周期：" + (featureSupportInfo.supportSetMenstrualCycle) +
                    "；\n是否支持设置气象数据：" + (featureSupportInfo.supportSetMeteorology) +
                    "；\n是否支持设置天气数据：" + (featureSupportInfo.supportSetWeather) +
                    "；\n是否支持设置运动目标：" + (featureSupportInfo.supportSetSportGoal) +
                    "；\n是否支持设置单位：" + (featureSupportInfo.supportSetUnit) +
                    "；\n是否支持设置手势开关：" + (featureSupportInfo.supportSetGestureSwitch) +
                    "；\n是否支持设置提醒模式：" + (featureSupportInfo.supportSetRemindMode) +
                    "；\n是否支持设置时间：" + (featureSupportInfo.supportSetTime) +
                    "；\n是否支持设置语言：" + (featureSupportInfo.supportSetLanguage) +
                    "；\n是否支持设置心率检测：" + (featureSupportInfo.supportSetHeartRateDetection) +
                    "；\n是否支持设置抬腕亮屏：" + (featureSupportInfo.supportSetRaiseToWake) +
                    "；\n是否支持查找设备：" + (featureSupportInfo.supportFindDevice) +
                    "；\n是否支持发送app提醒：" + (featureSupportInfo.supportAppRemind) +
                    "；\n是否支持发送来电提醒：" + (featureSupportInfo.supportCallRemind) +
                    "；\n是否支持来电拒接：" + (featureSupportInfo.supportRejectCall) +
                    "；\n是否支持设置勿扰模式：" + (featureSupportInfo.supportSetDoNotDisturb) +
                    "；\n是否支持设置用户信息：" + (featureSupportInfo.supportSetUserInfo) +
                    "；\n是否支持设置喝水提醒：" + (featureSupportInfo.supportSetDrinkRemind) +
                    "；\n是否支持设置久坐提醒：" + (featureSupportInfo.supportSetSedentaryRemind) +
                    "；\n是否支持设置表盘：" + (featureSupportInfo.supportSetWatchFace) +
                    "；\n是否支持设置闹钟：" + (featureSupportInfo.supportSetAlarm) +
                    "；\n支持设置的最大闹钟个数：" + (featureSupportInfo.maxAlarmCount) +
                    "；\n是否支持实时上报心率：" + (featureSupportInfo.supportRealTimeHeartRate) +
                    "；\n是否支持上报执行失败消息：" + (featureSupportInfo.supportReportFailure) +
                    "；\n是否支持查找手机：" + (featureSupportInfo.supportFindPhone) +
                    "；\n是否支持读血压：" + (featureSupportInfo.supportReadBloodPressure) +
                    "；\n是否支持读血氧：" + (featureSupportInfo.supportReadBloodOxygen) +
                    "；\n是否支持设置血压检测：" + (featureSupportInfo.supportSetBloodPressureDetection) +
                    "；\n是否支持设置血氧检测：" + (featureSupportInfo.supportSetBloodOxygenDetection) +
                    "；\n是否支持实时上报血压：" + (featureSupportInfo.supportRealTimeBloodPressure) +
                    "；\n是否支持实时上报血氧：" + (featureSupportInfo.supportRealTimeBloodOxygen) +
                    "；\n是否支持拨号：" + (featureSupportInfo.supportDial) +
                    "；\n是否支持读表盘特征和设置：" + (featureSupportInfo.supportReadWatchFaceInfo) +
                    "；\n是否支持恢复出差设置：" + (featureSupportInfo.supportFactoryReset)  +
                    "；\n是否支持设置表盘背景图片：" + (featureSupportInfo.supportSetWatchFaceBackground)  +
                    "；\n是否支持读取断点续传信息：" + (featureSupportInfo.supportReadResumeInfo)  +
                    "；\n是否支持读取手表联系人：" + (featureSupportInfo.supportReadWatchContacts)  +
                    "；\n是否支持读取对端支持的最大MTU：" + (featureSupportInfo.supportReadMaxMtu)  +
                    "；"
        }
    }
    
    /**
     * Kotlin calls invoke when the listener is used as a function value, so calling listener(info)
     * and calling handleFeatureSupportInfo(info) directly lead to the same handling.
     */
    override fun invoke(p1: FeatureSupportInfo) {
        handleFeatureSupportInfo(p1)
    }
    
    fun handleFeatureSupportInfo(featureSupportInfo: FeatureSupportInfo) {
        
        // Logging happens only when CommonConstant.logLevel is at least 3. The view below is updated either way,
        // from the main thread through runOnUiThread.
        if (CommonConstant.logLevel >= 3) {
            val message = "getFeatureSupportInfo :$featureSupportInfo"
            Log.i("obrevoBLE", message)
        }
        
        // The lambda captures this featureSupportInfo, so each posted block shows its own report.
        // If two reports arrive close together, the one posted last is what stays on screen,
        // because the text is replaced and not appended.
        activity.runOnUiThread { showFeatureSupport(view, featureSupportInfo) }
        
    }

}
