/*
 * Declares the set of handlers that an IDeviceReceiver implementation must provide, and
 * ApplicationDeviceInterface keeps one as mDeviceReceiver. Each of the 24 methods returns Unit.
 * All but onAlarmChanged take exactly one typed model object. An implementer must override all of
 * them, because the interface gives no default bodies.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.interf

import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.NotifyConnect
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransBloodOxygenMeasureResult
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCallActionOnWatch
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonBoolean
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonNumber
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDialLayoutInfo
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDialTransInfo
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDoNotDisturbTime
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDrinkWaterRemindTime
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransFindPhoneMessage
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransFirmwareUpdateInfo
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransHRVMeasureResult
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransHeartRateMeasureResult
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransMediaControl
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransPhoneCameraControl
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransPressureMeasureResult
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransReplyQuickMessage
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSedentaryRemindInfo
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSportInfo
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSportState

interface IDeviceReceiver {
    /**
     * The parameter is the TransConnectState type nested in NotifyConnect, not a top-level model
     * like the other parameters.
     */
    fun onConnectStateChange(connectState: NotifyConnect.TransConnectState)

    fun onFindPhone(findPhone: TransFindPhoneMessage)

    fun onFirmwareUpdate(firmwareUpdate: TransFirmwareUpdateInfo)
    fun onMeasureHRV(hrv: TransHRVMeasureResult)
    /**
     * This method, onStepChange, onBatteryChanged and onBrightScreenTimeChange all receive a
     * TransCommonNumber. Only the method that is called tells which value it carries, so a payload
     * must never be routed to a handler by its type alone.
     */
    fun onFindingDeviceDuration(findingDeviceDuration: TransCommonNumber)
    fun onStepChange(step: TransCommonNumber)
    fun onSportStateChange(sportState: TransSportState)
    fun onSportDataChange(sportData: TransSportInfo)
    fun onMediaControl(mediaControl: TransMediaControl)
    fun onDialTransUpdate(dialTrans: TransDialTransInfo)
    fun onCameraControl(cameraControl: TransPhoneCameraControl)
    fun onBatteryChanged(battery: TransCommonNumber)
    fun onReplyQuickMessage(replyQuickMessage: TransReplyQuickMessage)
    fun onNoDisturbTimeChange(noDisturbTime: TransDoNotDisturbTime)
    fun onBrightScreenTimeChange(brightScreenTime: TransCommonNumber)
    /**
     * This is the only handler that takes a TransCommonBoolean. It pairs with
     * onBrightScreenTimeChange above, which reports its value as a TransCommonNumber.
     */
    fun onBrightScreenSwitchChange(brightScreenSwitch: TransCommonBoolean)
    fun onSedentaryTimeChange(sedentaryTime: TransSedentaryRemindInfo)
    fun onDrinkWaterTimeChange(drinkWaterTime: TransDrinkWaterRemindTime)
    fun onDialLayoutChange(dialLayout: TransDialLayoutInfo)
    fun onCallAction(callAction: TransCallActionOnWatch)
    /**
     * This is the only handler without a parameter, so a call signals only that a change happened
     * and gives no details of it.
     */
    fun onAlarmChanged()
    /**
     * Each of these three measurement handlers takes its own result type, so each one can be told
     * apart by its parameter type.
     */
    fun onMeasureBloodOxygen(bloodOxygen: TransBloodOxygenMeasureResult)
    fun onMeasureHeartRate(heartRate: TransHeartRateMeasureResult)
    fun onMeasurePressure(pressure: TransPressureMeasureResult)

}
