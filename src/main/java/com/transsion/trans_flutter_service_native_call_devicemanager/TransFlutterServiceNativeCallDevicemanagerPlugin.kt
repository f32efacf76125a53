/*
 * Connects a watch device-manager interface to a Flutter engine in both directions. Dart code
 * reaches native code through a method channel whose calls go to a DeviceManagerCallHandler built
 * around this plugin. Native callers reach the device through the exposed sender object. Each
 * sender operation with a body logs a line and then launches a coroutine in a new MainScope, so
 * the call returns at once while the work runs later on the main thread. Results come back only
 * through the callback it was given. onAttachedToEngine must run before anything reads mChannel,
 * and receiver stays null until setListener is called.
 */
package com.transsion.trans_flutter_service_native_call_devicemanager

import android.util.Log

import io.flutter.embedding.engine.plugins.FlutterPlugin
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.interf.IDeviceCallback
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.interf.IDeviceReceiver
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.interf.IDeviceSender
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.Connect
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransAlarmInfo
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransAlarmList
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransBloodOxygenList
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransBloodOxygenRequest
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransBrightScreenPeriod
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCallingRemindInfo
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonBoolean
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonNumber
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonResponse
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonString
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransContactList
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCustomWatchDial
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDailySleepDataList
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDialBinInfo
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDialLayout
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDialLayoutInfo
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDoNotDisturbTime
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDrinkWaterRemindTime
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransElectronCard
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransElectronCardSortList
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransElectronCardTotalInfo
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransFirmwareFileInfo
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransFirmwareVersionInfo
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransGoalSettings
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransGoalTypeRequest
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransHRVRequest
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransHeartRateReminder
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransHeartRateRequest
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransMeasureTime
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransMediaControl
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransMenstrualDataForMonth
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransMenstrualDataRequest
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransMenstrualElements
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransMultiDayBloodOxygen
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransMultiDayHRV
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransMultiDayHeartRate
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransNotificationsSwitchSetting
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransPressureList
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransPressureRequest
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransPushMessage
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransQuickMessageList
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSalesStatisticsInfo
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSedentaryRemindInfo
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSendMenstrualDate
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSendSportStatusRequest
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSleepDataRequest
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSoftSdkVersionInfo
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSosContact
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSportData
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransStepRequest
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransStepsInfoList
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSyncLanguage
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSyncTime
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSyncUserIdentity
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSyncUserInfo
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransTemperatureFormat
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransTimeFormat
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransUserAllInfo
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransVolumeControl
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransWeatherInfoList

import io.flutter.plugin.common.MethodChannel

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The Flutter engine creates and attaches this plugin. It fills the SenderProvider contract with
 * the sender property and setListener, and the FlutterPlugin contract with the attach and detach
 * methods that install and clear the channel handler.
 */
class TransFlutterServiceNativeCallDevicemanagerPlugin : FlutterPlugin,
    SenderProvider {

    /**
     * Resolved once from the class's simple name and passed as the tag to every Log.i call below.
     * Filtering logcat by this tag therefore shows each forwarded sender call as it arrives,
     * before its coroutine has started.
     */
    val logTag = TransFlutterServiceNativeCallDevicemanagerPlugin::class.java.simpleName

    /**
     * Assigned only in onAttachedToEngine. Being lateinit, reading it before the first attach
     * (including in onDetachedFromEngine) throws UninitializedPropertyAccessException rather than
     * returning null. A later attach replaces the channel object stored here.
     */
    lateinit var mChannel: MethodChannel

    // Only a subset of the sender calls is forwarded to the Flutter side; the rest are no-ops.
    override val sender: IDeviceSender = object : IDeviceSender {
                override fun clearWatchContacts(callback: IDeviceCallback<TransCommonResponse>) {
                }

                // The connection attempt is handed to connectAction together with this plugin
                // instance, the device description and the caller's callback. The method itself
                // returns before any connection work starts, so the caller learns the outcome only
                // through the callback.
                override fun connect(
                    transDeviceInfo: Connect.TransDeviceInfo,
                    callback: IDeviceCallback<TransCommonResponse>
                ) {
                    // The logged message names the interface method, so the log shows the order in
                    // which requests entered the plugin, independent of when their coroutines run.
                    Log.i(logTag, "callDeviceManager invokeMethod connect")
                    // MainScope() builds a new scope with a SupervisorJob on Dispatchers.Main, and
                    // launch only schedules the block. The coroutine therefore runs on the Android
                    // main thread after this method has returned. Each call gets its own scope, so
                    // a failure in one launched call is not tied to any other call's job.
                    MainScope().launch {
                        // The labelled this is required here. Inside the anonymous IDeviceSender
                        // object, a bare this would be that sender object, while connectAction is
                        // given the enclosing plugin instance.
                        connectAction(this@TransFlutterServiceNativeCallDevicemanagerPlugin, transDeviceInfo, callback)
                    }
                }

                override fun createBond(
                    transDeviceInfo: Connect.TransDeviceInfo,
                    callback: IDeviceCallback<TransCommonResponse>
                ) {
                }

                override fun deleteAlarm(
                    transAlarmInfo: TransAlarmInfo,
                    callback: IDeviceCallback<TransCommonResponse>
                ) {
                }

                // Mirrors connect. The device description and callback go to disconnectAction
                // along with the plugin, and the outcome is reported only through the callback
                // once the launched coroutine has done its work.
                override fun disconnect(
                    transDeviceInfo: Connect.TransDeviceInfo,
                    callback: IDeviceCallback<TransCommonResponse>
                ) {
                    Log.i(logTag, "callDeviceManager invokeMethod disconnect")
                    // A separate scope per call means a disconnect issued right after a connect is
                    // not made to wait for that connect. The two coroutines are independent and
                    // are only queued on the same main thread.
                    MainScope().launch {
                        disconnectAction(this@TransFlutterServiceNativeCallDevicemanagerPlugin, transDeviceInfo, callback)
                    }
                }

                override fun query24hBloodOxygenSwitchState(callback: IDeviceCallback<TransCommonBoolean>) {
                }

                override fun query24hHRVSwitchState(callback: IDeviceCallback<TransCommonBoolean>) {
                }

                override fun query24hHeartRateSwitchState(callback: IDeviceCallback<TransCommonBoolean>) {
                }

                override fun query24hPressureSwitchState(callback: IDeviceCallback<TransCommonBoolean>) {
                }

                override fun queryAlarmList(callback: IDeviceCallback<TransAlarmList>) {
                }

                // The request object is passed through unchanged to queryBloodOxygenAction. The
                // multi-day blood-oxygen result is delivered later through the callback, typed as
                // TransMultiDayBloodOxygen, not returned from this method.
                override fun queryBloodOxygenData(
                    transBloodOxygenRequest: TransBloodOxygenRequest,
                    callback: IDeviceCallback<TransMultiDayBloodOxygen>
                ) {
                    Log.i(logTag, "callDeviceManager invokeMethod queryBloodOxygenData")
                    MainScope().launch {
                        // As with connectAction, the helper receives the plugin explicitly as its
                        // first argument, followed by the untouched request and callback.
                        queryBloodOxygenAction(
                            this@TransFlutterServiceNativeCallDevicemanagerPlugin,
                            transBloodOxygenRequest,
                            callback
                        )
                    }
                }

                override fun queryBluetoothAddress(callback: IDeviceCallback<TransCommonString>) {
                }

                override fun queryBrightScreenPeriod(callback: IDeviceCallback<TransBrightScreenPeriod>) {
                }

                override fun queryBrightScreenSwitchState(callback: IDeviceCallback<TransCommonBoolean>) {
                }

                override fun queryBrightScreenTime(callback: IDeviceCallback<TransCommonNumber>) {
                }

                override fun queryDoNotDisturbSwitchState(callback: IDeviceCallback<TransCommonBoolean>) {
                }

                override fun queryDoNotDisturbTime(callback: IDeviceCallback<TransDoNotDisturbTime>) {
                }

                override fun queryDrinkWaterRemindTime(callback: IDeviceCallback<TransDrinkWaterRemindTime>) {
                }

                override fun queryHeartRateReminder(callback: IDeviceCallback<TransHeartRateReminder>) {
                }

                override fun sendHeartRateReminder(
                    reminder: TransHeartRateReminder,
                    callback: IDeviceCallback<TransCommonResponse>
                ) {
                }

                override fun queryDrinkWaterSwitchState(callback: IDeviceCallback<TransCommonBoolean>) {
                }

                override fun queryElectronCard(callback: IDeviceCallback<TransElectronCardTotalInfo>) {
                }

                override fun queryFirmwareVersion(callback: IDeviceCallback<TransFirmwareVersionInfo>) {
                }

                // Follows the same pattern as queryBloodOxygenData. The HRV request and a callback
                // typed for TransMultiDayHRV are handed, with the plugin, to queryHrvAction inside
                // a main-thread coroutine.
                override fun queryHRVData(
                    transHRVRequest: TransHRVRequest,
                    callback: IDeviceCallback<TransMultiDayHRV>
                ) {
                    Log.i(logTag, "callDeviceManager invokeMethod queryHRVData")
                    MainScope().launch {
                        queryHrvAction(
                            this@TransFlutterServiceNativeCallDevicemanagerPlugin,
                            transHRVRequest,
                            callback
                        )
                    }
                }

                // Unlike connect or queryHRVData, the heart-rate work is invoked with the plugin
                // as its receiver rather than as a parameter. Only the request and callback are
                // passed as arguments.
                override fun queryHeartRateData(
                    transHeartRateRequest: TransHeartRateRequest,
                    callback: IDeviceCallback<TransMultiDayHeartRate>
                ) {
                    Log.i(logTag, "callDeviceManager invokeMethod queryHeartRateData")
                    MainScope().launch {
                        // The explicit this@ receiver selects the plugin, so
                        // queryHeartRateCoroutine is resolved against the plugin class rather than
                        // the anonymous sender object.
                        this@TransFlutterServiceNativeCallDevicemanagerPlugin.queryHeartRateCoroutine(transHeartRateRequest, callback)
                    }
                }

                // This query takes no request object. Only the callback travels to
                // queryHistoryBloodOxygenCoroutine, which, like queryHeartRateCoroutine, is
                // invoked with the plugin as its receiver.
                override fun queryHistoryBloodOxygen(callback: IDeviceCallback<TransBloodOxygenList>) {
                    Log.i(logTag, "callDeviceManager invokeMethod queryStepList")
                    MainScope().launch {
                        this@TransFlutterServiceNativeCallDevicemanagerPlugin.queryHistoryBloodOxygenCoroutine(callback)
                    }
                }

                override fun queryMaxMessagesCount(callback: IDeviceCallback<TransCommonNumber>) {
                }

                override fun queryMeasureTimes(callback: IDeviceCallback<TransMeasureTime>) {
                    TODO("Not yet implemented")
                }

                override fun queryMenstrualData(
                    transMenstrualDataRequest: TransMenstrualDataRequest,
                    callback: IDeviceCallback<TransMenstrualDataForMonth>
                ) {
                }

                override fun queryMenstrualElements(callback: IDeviceCallback<TransMenstrualElements>) {
                }

                override fun queryNotificationsSwitchSetting(callback: IDeviceCallback<TransNotificationsSwitchSetting>) {
                }

                // The pressure request and its TransPressureList callback go to
                // queryPressureCoroutine, invoked with the plugin as receiver, in the same way as
                // the heart-rate query.
                override fun queryPressureData(
                    transPressureRequest: TransPressureRequest,
                    callback: IDeviceCallback<TransPressureList>
                ) {
                    Log.i(logTag, "callDeviceManager invokeMethod queryPressureData")
                    MainScope().launch {
                        this@TransFlutterServiceNativeCallDevicemanagerPlugin.queryPressureCoroutine(transPressureRequest, callback)
                    }
                }

                override fun queryQuickReplyMessages(callback: IDeviceCallback<TransQuickMessageList>) {
                }

                override fun querySalesStatistics(callback: IDeviceCallback<TransSalesStatisticsInfo>) {
                }

                override fun querySedentaryRemindTime(callback: IDeviceCallback<TransSedentaryRemindInfo>) {
                }

                override fun querySedentarySwitchState(callback: IDeviceCallback<TransCommonBoolean>) {
                }

                override fun querySelectedDialInfo(callback: IDeviceCallback<TransDialLayoutInfo>) {
                }

                // The request is forwarded with the plugin and callback. The sleep result arrives
                // later as a TransDailySleepDataList through the callback.
                override fun querySleepData(
                    transSleepDataRequest: TransSleepDataRequest,
                    callback: IDeviceCallback<TransDailySleepDataList>
                ) {
                    Log.i(logTag, "callDeviceManager invokeMethod querySleepData")
                    MainScope().launch {
                        // This call does not recurse into the enclosing override, even though it
                        // shares the name. The override takes two parameters and this call passes
                        // three, so Kotlin's overload resolution picks another function named
                        // querySleepData that accepts the plugin first.
                        querySleepData(this@TransFlutterServiceNativeCallDevicemanagerPlugin, transSleepDataRequest, callback)
                    }
                }

                override fun querySoftSdkVersionInfo(callback: IDeviceCallback<TransSoftSdkVersionInfo>) {
                }

                override fun querySosContact(callback: IDeviceCallback<TransSosContact>) {
                }

                override fun querySportStatus(callback: IDeviceCallback<TransSendSportStatusRequest>) {
                }

                // Only the callback is supplied by the caller. The forwarding call adds the plugin
                // in front so the helper can act for this plugin instance.
                override fun querySportsInfo(callback: IDeviceCallback<TransSportData>) {
                    Log.i(logTag, "callDeviceManager invokeMethod querySportsInfo")
                    MainScope().launch {
                        // It has the same name as this override but passes two arguments where the
                        // override accepts one. The call therefore resolves to a different
                        // querySportsInfo and does not re-enter this method.
                        querySportsInfo(this@TransFlutterServiceNativeCallDevicemanagerPlugin, callback)
                    }
                }

                // The step request and TransStepsInfoList callback are forwarded together with the
                // plugin, following the three-argument pattern used by querySleepData.
                override fun queryStepList(
                    transStepRequest: TransStepRequest,
                    callback: IDeviceCallback<TransStepsInfoList>
                ) {
                    Log.i(logTag, "callDeviceManager invokeMethod queryStepList")
                    MainScope().launch {
                        // The argument count (plugin, request, callback) differs from this
                        // override's two parameters. That difference is what makes the compiler
                        // bind to the other queryStepList instead of recursing.
                        queryStepList(this@TransFlutterServiceNativeCallDevicemanagerPlugin, transStepRequest, callback)
                    }
                }

                override fun querySupportMenstrual(callback: IDeviceCallback<TransCommonBoolean>) {
                }

                override fun queryTemperatureFormat(callback: IDeviceCallback<TransTemperatureFormat>) {
                }

                override fun queryTimeFormat(callback: IDeviceCallback<TransTimeFormat>) {
                }

                override fun queryUserAllInfo(callback: IDeviceCallback<TransUserAllInfo>) {
                    TODO("Not yet implemented")
                }

                // The battery level is requested with no input. The forwarding call adds the
                // plugin, and the number comes back through the TransCommonNumber callback.
                override fun queryWatchBattery(callback: IDeviceCallback<TransCommonNumber>) {
                    Log.i(logTag, "callDeviceManager invokeMethod queryWatchBattery")
                    MainScope().launch {
                        // With two arguments against the override's one, this resolves to a
                        // separate queryWatchBattery rather than calling itself.
                        queryWatchBattery(this@TransFlutterServiceNativeCallDevicemanagerPlugin, callback)
                    }
                }

                override fun queryWatchDialLayout(callback: IDeviceCallback<TransDialLayout>) {
                }

                override fun queryWatchGoal(
                    transGoalTypeRequest: TransGoalTypeRequest,
                    callback: IDeviceCallback<TransCommonNumber>
                ) {
                }

                override fun queryWatchSupportMaxContactsNumber(callback: IDeviceCallback<TransCommonNumber>) {
                }

                override fun removeBond(
                    transDeviceInfo: Connect.TransDeviceInfo,
                    callback: IDeviceCallback<TransCommonResponse>
                ) {
                }

                override fun send24hBloodOxygenSwitchState(
                    transCommonBoolean: TransCommonBoolean,
                    callback: IDeviceCallback<TransCommonResponse>
                ) {
                    TODO("Not yet implemented")
                }

                override fun send24hHRVSwitchState(
                    transCommonBoolean: TransCommonBoolean,
                    callback: IDeviceCallback<TransCommonResponse>
                ) {
                }

                override fun send24hHeartRateSwitchState(
                    transCommonBoolean: TransCommonBoolean,
                    callback: IDeviceCallback<TransCommonResponse>
                ) {
                }

                override fun send24hPressureSwitchState(
                    transCommonBoolean: TransCommonBoolean,
                    callback: IDeviceCallback<TransCommonResponse>
                ) {
                }

                override fun sendAbortCustomDial(callback: IDeviceCallback<TransCommonResponse>) {
                }

                override fun sendAbortDialBinFile(callback: IDeviceCallback<TransCommonResponse>) {
                }

                override fun sendAbortFirmwareUpgrade(callback: IDeviceCallback<TransCommonResponse>) {
                }

                override fun sendAlarmInfo(
                    transAlarmInfo: TransAlarmInfo,
                    callback: IDeviceCallback<TransCommonResponse>
                ) {
                }

                override fun sendBrightScreenPeriod(
                    transBrightScreenPeriod: TransBrightScreenPeriod,
                    callback: IDeviceCallback<TransCommonResponse>
                ) {
                }

                override fun sendBrightScreenSwitchState(
                    transCommonBoolean: TransCommonBoolean,
                    callback: IDeviceCallback<TransCommonResponse>
                ) {
                }

                override fun sendBrightScreenTime(
                    transCommonNumber: TransCommonNumber,
                    callback: IDeviceCallback<TransCommonResponse>
                ) {
                }

                override fun sendCallInfo(
                    transCallingRemindInfo: TransCallingRemindInfo,
                    callback: IDeviceCallback<TransCommonResponse>
                ) {
                }

                override fun sendCustomDial(
                    transCustomWatchDial: TransCustomWatchDial,
                    callback: IDeviceCallback<TransCommonResponse>
                ) {
                }

                override fun sendDialBinFile(
                    transDialBinInfo: TransDialBinInfo,
                    callback: IDeviceCallback<TransCommonResponse>
                ) {
                }

                override fun sendDoNotDisturbSwitchState(
                    transCommonBoolean: TransCommonBoolean,
                    callback: IDeviceCallback<TransCommonResponse>
                ) {
                }

                override fun sendDoNotDisturbTime(
                    transDoNotDisturbTime: TransDoNotDisturbTime,
                    callback: IDeviceCallback<TransCommonResponse>
                ) {
                }

                override fun sendDrinkWaterRemindTime(
                    transDrinkWaterRemindTime: TransDrinkWaterRemindTime,
                    callback: IDeviceCallback<TransCommonResponse>
                ) {
                }

                override fun sendDrinkWaterSwitchState(
                    transCommonBoolean: TransCommonBoolean,
                    callback: IDeviceCallback<TransCommonResponse>
                ) {
                }

                override fun sendElectronicCard(
                    transElectronCard: TransElectronCard,
                    callback: IDeviceCallback<TransCommonResponse>
                ) {
                }

                override fun sendFindDevice(callback: IDeviceCallback<TransCommonResponse>) {
                }

                override fun sendMediaControlAction(
                    transMediaControl: TransMediaControl,
                    callback: IDeviceCallback<TransCommonResponse>
                ) {
                }

                override fun sendMenstrualDate(
                    transSendMenstrualDate: TransSendMenstrualDate,
                    callback: IDeviceCallback<TransCommonResponse>
                ) {
                }

                override fun sendMenstrualElements(
                    transMenstrualElements: TransMenstrualElements,
                    callback: IDeviceCallback<TransCommonResponse>
                ) {
                }

                override fun sendNotificationsSwitchSetting(
                    transNotificationsSwitchSetting: TransNotificationsSwitchSetting,
                    callback: IDeviceCallback<TransCommonResponse>
                ) {
                }

                override fun sendPhoneVolume(
                    transVolumeControl: TransVolumeControl,
                    callback: IDeviceCallback<TransCommonResponse>
                ) {
                }

                override fun sendPushMessage(
                    transPushMessage: TransPushMessage,
                    callback: IDeviceCallback<TransCommonResponse>
                ) {
                }

                override fun sendQuickReplyMessages(
                    transQuickMessageList: TransQuickMessageList,
                    callback: IDeviceCallback<TransCommonResponse>
                ) {
                }

                override fun sendRemoveElectronCard(
                    transCommonNumber: TransCommonNumber,
                    callback: IDeviceCallback<TransCommonResponse>
                ) {
                }

                override fun sendSedentaryRemindInfo(
                    transSedentaryRemindInfo: TransSedentaryRemindInfo,
                    callback: IDeviceCallback<TransCommonResponse>
                ) {
                }

                override fun sendSedentarySwitchState(
                    transCommonBoolean: TransCommonBoolean,
                    callback: IDeviceCallback<TransCommonResponse>
                ) {
                }

                override fun sendSelectedDialInfo(
                    transDialLayoutInfo: TransDialLayoutInfo,
                    callback: IDeviceCallback<TransCommonResponse>
                ) {
                }

                override fun sendShowQuickReplyEntrance(
                    transCommonBoolean: TransCommonBoolean,
                    callback: IDeviceCallback<TransCommonResponse>
                ) {
                }

                override fun sendSortElectronicCards(
                    transElectronCardSortList: TransElectronCardSortList,
                    callback: IDeviceCallback<TransCommonResponse>
                ) {
                }

                override fun sendSosContact(
                    transSosContact: TransSosContact,
                    callback: IDeviceCallback<TransCommonResponse>
                ) {
                }

                override fun sendSportStatus(
                    transSendSportStatusRequest: TransSendSportStatusRequest,
                    callback: IDeviceCallback<TransCommonResponse>
                ) {
                }

                override fun sendStartFirmwareUpgrade(
                    transFirmwareFileInfo: TransFirmwareFileInfo,
                    callback: IDeviceCallback<TransCommonResponse>
                ) {
                }

                override fun sendTemperatureFormat(
                    transTemperatureFormat: TransTemperatureFormat,
                    callback: IDeviceCallback<TransCommonResponse>
                ) {
                }

                override fun sendTimeFormat(
                    transTimeFormat: TransTimeFormat,
                    callback: IDeviceCallback<TransCommonResponse>
                ) {
                }

                override fun sendUserIdentity(
                    transSyncUserIdentity: TransSyncUserIdentity,
                    callback: IDeviceCallback<TransCommonResponse>
                ) {
                    TODO("Not yet implemented")
                }

                // Unlike the query helpers above, this operation is passed directly to the
                // same-named method on the object that createSender() returns. The user info and
                // callback go through unchanged, and nothing is added for the plugin.
                override fun sendUserInfo(
                    transSyncUserInfo: TransSyncUserInfo,
                    callback: IDeviceCallback<TransCommonResponse>
                ) {
                    Log.i(logTag, "callDeviceManager invokeMethod sendUserInfo")
                    MainScope().launch {
                        // createSender() is evaluated inside the coroutine, so it runs on the main
                        // thread when the coroutine starts, not at the moment sendUserInfo is
                        // called.
                        createSender().sendUserInfo(transSyncUserInfo, callback)
                    }
                }

                override fun sendWatchContacts(
                    transContactList: TransContactList,
                    callback: IDeviceCallback<TransCommonResponse>
                ) {
                }

                override fun sendWatchEnterCamera(
                    transCommonBoolean: TransCommonBoolean,
                    callback: IDeviceCallback<TransCommonResponse>
                ) {
                }

                override fun sendWatchExitFindPhone(callback: IDeviceCallback<TransCommonResponse>) {
                }

                override fun sendStopFindDevice(callback: IDeviceCallback<TransCommonResponse>) {
                }

                override fun sendWatchGoal(
                    transGoalSettings: TransGoalSettings,
                    callback: IDeviceCallback<TransCommonResponse>
                ) {
                }

                override fun sendWeatherInfo(
                    transWeatherInfoList: TransWeatherInfoList,
                    callback: IDeviceCallback<TransCommonResponse>
                ) {
                }

                // Start and stop of blood-oxygen measurement both delegate to the createSender()
                // object. This method only schedules the start, and the callback reports whether
                // the device accepted it.
                override fun startMeasureBloodOxygen(callback: IDeviceCallback<TransCommonResponse>) {
                    Log.i(logTag, "callDeviceManager android invokeMethod startMeasureBloodOxygen")
                    MainScope().launch {
                        // The callback passes straight through, so whatever response the
                        // createSender() object produces reaches the original caller without any
                        // translation here.
                        createSender().startMeasureBloodOxygen(callback)
                    }
                }

                override fun startMeasureHRVData(callback: IDeviceCallback<TransCommonResponse>) {
                }

                override fun startMeasureHeartRateData(callback: IDeviceCallback<TransCommonResponse>) {
                }

                override fun startMeasurePressure(callback: IDeviceCallback<TransCommonResponse>) {
                }

                // This is the counterpart of startMeasureBloodOxygen, using the same delegation.
                // Because each call launches its own coroutine, a stop issued right after a start
                // is queued behind it on the main thread but does not wait for the start's
                // callback.
                override fun stopMeasureBloodOxygen(callback: IDeviceCallback<TransCommonResponse>) {
                    Log.i(logTag, "callDeviceManager invokeMethod stopMeasureBloodOxygen")
                    MainScope().launch {
                        createSender().stopMeasureBloodOxygen(callback)
                    }

                }

                override fun stopMeasureHRVData(callback: IDeviceCallback<TransCommonResponse>) {
                }

                override fun stopMeasureHeartRateData(callback: IDeviceCallback<TransCommonResponse>) {
                }

                override fun stopMeasurePressure(callback: IDeviceCallback<TransCommonResponse>) {
                }

                override fun syncLanguage(
                    transSyncLanguage: TransSyncLanguage,
                    callback: IDeviceCallback<TransCommonResponse>
                ) {
                }

                // Time synchronisation takes the same route as sendUserInfo. The TransSyncTime
                // value and callback are handed unchanged to the createSender() object's syncTime
                // on the main thread.
                override fun syncTime(
                    transSyncTime: TransSyncTime,
                    callback: IDeviceCallback<TransCommonResponse>
                ) {
                    Log.i(logTag, "callDeviceManager invokeMethod syncTime")
                    MainScope().launch {
                        createSender().syncTime(transSyncTime, callback)
                    }
                }
            }

    /**
     * Stores the listener in receiver. Calling this again replaces the earlier listener rather
     * than adding a second one, and nothing here passes the listener on to the channel or the
     * dispatcher.
     */
    override fun setListener(listener: IDeviceReceiver) {
        receiver = listener
    }

    /**
     * Created once, together with the plugin, and given this plugin instance. The same handler
     * object is installed on every channel that onAttachedToEngine creates, so Dart method calls
     * on the channel are dispatched through it.
     */
    val dispatcher = DeviceManagerCallHandler(this)

    /**
     * Holds the listener most recently passed to setListener. It is null from construction until
     * the first setListener call, so any reader of this field must allow for the null case.
     */
    var receiver: IDeviceReceiver? = null

    /**
     * Runs when the engine attaches the plugin. It is the only place mChannel gets a value, which
     * is why the channel must not be read before this point.
     */
    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        // The channel name must exactly match the name the Dart side uses for its MethodChannel.
        // Flutter pairs the two ends of a method channel only by that string on the same binary
        // messenger.
        mChannel = MethodChannel(
            flutterPluginBinding.binaryMessenger,
            "trans_flutter_service_native_call_devicemanager"
        )
        // From here on, every method call Dart sends on this channel is passed to dispatcher.
        // Before this line, calls on the channel have no handler on the native side.
        mChannel.setMethodCallHandler(dispatcher)
    }

    /**
     * Undoes the handler registration made in onAttachedToEngine. It assumes attach has already
     * run, because it dereferences the lateinit mChannel.
     */
    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Passing null removes dispatcher from the channel, so later Dart calls on this name no
        // longer reach native code. mChannel itself still holds the detached channel object.
        mChannel.setMethodCallHandler(null)
    }
}
