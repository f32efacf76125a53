/*
 * Declares the complete set of operations one watch link must offer. Each operation is a method
 * that returns nothing and hands its outcome to an IDeviceCallback, whose type argument fixes the
 * result model. Every connect, bond, sync, send, start, stop, clear and delete call reports
 * through TransCommonResponse. Each query delivers its own model or one of the shared
 * TransCommonBoolean, TransCommonNumber or TransCommonString wrappers. Many settings come as a
 * query and send pair over one model type, so a value read back can be edited and written again.
 */
package com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.interf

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

/**
 * No method declares a default body, so adding a method here forces every implementing class to
 * supply it, and removing one breaks any caller that uses it.
 */
interface IDeviceSender {
    /**
     * Takes the same Connect.TransDeviceInfo as disconnect, removeBond and createBond, so one
     * device description identifies the watch across all four link calls; the callback gets only a
     * TransCommonResponse, with no device data.
     */
    fun connect(
        deviceInfo: Connect.TransDeviceInfo,
        callback: IDeviceCallback<TransCommonResponse>,
    )

    fun disconnect(
        deviceInfo: Connect.TransDeviceInfo,
        callback: IDeviceCallback<TransCommonResponse>,
    )

    /**
     * Counterpart of createBond further down; both take Connect.TransDeviceInfo and report only a
     * TransCommonResponse, so the caller learns nothing about the bond beyond that response.
     */
    fun removeBond(
        deviceInfo: Connect.TransDeviceInfo,
        callback: IDeviceCallback<TransCommonResponse>,
    )

    /**
     * Writes a TransSyncTime only; no query method in this interface reads the watch clock back,
     * so a caller cannot confirm the time except through the response.
     */
    fun syncTime(
        time: TransSyncTime,
        callback: IDeviceCallback<TransCommonResponse>,
    )

    /**
     * Like syncTime, this is write-only: there is no language query here to read the current
     * setting back.
     */
    fun syncLanguage(
        language: TransSyncLanguage,
        callback: IDeviceCallback<TransCommonResponse>,
    )

    /**
     * User data is written as TransSyncUserInfo but read back through queryUserAllInfo as a
     * different type, TransUserAllInfo, so the two do not round-trip directly.
     */
    fun sendUserInfo(
        userInfo: TransSyncUserInfo,
        callback: IDeviceCallback<TransCommonResponse>,
    )

    /**
     * Delivers a TransDialLayout, a different type from the TransDialLayoutInfo used by
     * querySelectedDialInfo and sendSelectedDialInfo.
     */
    fun queryWatchDialLayout(
        callback: IDeviceCallback<TransDialLayout>,
    )

    fun querySelectedDialInfo(
        callback: IDeviceCallback<TransDialLayoutInfo>,
    )

    /**
     * Takes the same TransDialLayoutInfo that querySelectedDialInfo delivers, so a queried
     * selection can be edited and sent back unchanged in shape.
     */
    fun sendSelectedDialInfo(
        dialInfo: TransDialLayoutInfo,
        callback: IDeviceCallback<TransCommonResponse>,
    )

    fun queryUserAllInfo(
        callback: IDeviceCallback<TransUserAllInfo>,
    )

    fun queryFirmwareVersion(
        callback: IDeviceCallback<TransFirmwareVersionInfo>,
    )

    fun querySoftSdkVersionInfo(
        callback: IDeviceCallback<TransSoftSdkVersionInfo>,
    )

    /**
     * The level arrives in the shared TransCommonNumber wrapper, the same type used for message
     * and contact limits, brightness time, goals and card numbers.
     */
    fun queryWatchBattery(
        callback: IDeviceCallback<TransCommonNumber>,
    )

    /**
     * A custom dial transfer started here is cancelled through sendAbortCustomDial, which takes no
     * argument identifying the transfer.
     */
    fun sendCustomDial(
        dial: TransCustomWatchDial,
        callback: IDeviceCallback<TransCommonResponse>,
    )

    fun sendWeatherInfo(
        weatherInfo: TransWeatherInfoList,
        callback: IDeviceCallback<TransCommonResponse>,
    )

    /**
     * Paired with sendAbortFirmwareUpgrade; the abort call carries no TransFirmwareFileInfo, so
     * which upgrade it stops is left to the implementation.
     */
    fun sendStartFirmwareUpgrade(
        fileInfo: TransFirmwareFileInfo,
        callback: IDeviceCallback<TransCommonResponse>,
    )

    /**
     * Paired with sendAbortDialBinFile, which, like the other abort calls, takes only a callback.
     */
    fun sendDialBinFile(
        dialBinInfo: TransDialBinInfo,
        callback: IDeviceCallback<TransCommonResponse>,
    )

    /**
     * None of the three abort methods takes a parameter, so at most one transfer of each kind can
     * be addressed through this interface.
     */
    fun sendAbortFirmwareUpgrade(
        callback: IDeviceCallback<TransCommonResponse>,
    )

    fun sendAbortDialBinFile(
        callback: IDeviceCallback<TransCommonResponse>,
    )

    fun sendAbortCustomDial(
        callback: IDeviceCallback<TransCommonResponse>,
    )

    /**
     * Both limit queries deliver a bare TransCommonNumber rather than a dedicated model.
     */
    fun queryMaxMessagesCount(
        callback: IDeviceCallback<TransCommonNumber>,
    )

    fun queryWatchSupportMaxContactsNumber(
        callback: IDeviceCallback<TransCommonNumber>,
    )

    fun sendCallInfo(
        remindInfo: TransCallingRemindInfo,
        callback: IDeviceCallback<TransCommonResponse>,
    )

    /**
     * Write-only like sendCallInfo above; neither has a matching query, and both report only a
     * TransCommonResponse.
     */
    fun sendPushMessage(
        message: TransPushMessage,
        callback: IDeviceCallback<TransCommonResponse>,
    )

    fun queryQuickReplyMessages(
        callback: IDeviceCallback<TransQuickMessageList>,
    )

    /**
     * Uses the same TransQuickMessageList that queryQuickReplyMessages delivers, so a read list
     * can be modified and written back.
     */
    fun sendQuickReplyMessages(
        messages: TransQuickMessageList,
        callback: IDeviceCallback<TransCommonResponse>,
    )

    /**
     * Whether the quick reply entrance is shown is a separate TransCommonBoolean write, not part
     * of TransQuickMessageList.
     */
    fun sendShowQuickReplyEntrance(
        state: TransCommonBoolean,
        callback: IDeviceCallback<TransCommonResponse>,
    )

    fun queryNotificationsSwitchSetting(
        callback: IDeviceCallback<TransNotificationsSwitchSetting>,
    )

    /**
     * Same TransNotificationsSwitchSetting shape as the query above, so settings round-trip
     * through one model.
     */
    fun sendNotificationsSwitchSetting(
        setting: TransNotificationsSwitchSetting,
        callback: IDeviceCallback<TransCommonResponse>,
    )

    fun queryDoNotDisturbSwitchState(
        callback: IDeviceCallback<TransCommonBoolean>,
    )

    /**
     * The do-not-disturb switch and its time window are separate calls, so turning the feature on
     * does not change the stored TransDoNotDisturbTime.
     */
    fun sendDoNotDisturbSwitchState(
        state: TransCommonBoolean,
        callback: IDeviceCallback<TransCommonResponse>,
    )

    fun queryDoNotDisturbTime(
        callback: IDeviceCallback<TransDoNotDisturbTime>,
    )

    fun sendDoNotDisturbTime(
        time: TransDoNotDisturbTime,
        callback: IDeviceCallback<TransCommonResponse>,
    )

    fun queryHeartRateReminder(
        callback: IDeviceCallback<TransHeartRateReminder>,
    )

    /**
     * Uses the TransHeartRateReminder shape that queryHeartRateReminder delivers.
     */
    fun sendHeartRateReminder(
        reminder: TransHeartRateReminder,
        callback: IDeviceCallback<TransCommonResponse>,
    )

    fun queryDrinkWaterRemindTime(
        callback: IDeviceCallback<TransDrinkWaterRemindTime>,
    )

    /**
     * Drink water reminders, like sedentary ones below, split the time settings and the on/off
     * switch into separate query and send pairs.
     */
    fun sendDrinkWaterRemindTime(
        time: TransDrinkWaterRemindTime,
        callback: IDeviceCallback<TransCommonResponse>,
    )

    fun queryDrinkWaterSwitchState(
        callback: IDeviceCallback<TransCommonBoolean>,
    )

    fun sendDrinkWaterSwitchState(
        state: TransCommonBoolean,
        callback: IDeviceCallback<TransCommonResponse>,
    )

    /**
     * Despite its name, this query delivers a TransSedentaryRemindInfo, the same type that
     * sendSedentaryRemindInfo takes.
     */
    fun querySedentaryRemindTime(
        callback: IDeviceCallback<TransSedentaryRemindInfo>,
    )

    fun sendSedentaryRemindInfo(
        remindInfo: TransSedentaryRemindInfo,
        callback: IDeviceCallback<TransCommonResponse>,
    )

    fun querySedentarySwitchState(
        callback: IDeviceCallback<TransCommonBoolean>,
    )

    fun sendSedentarySwitchState(
        state: TransCommonBoolean,
        callback: IDeviceCallback<TransCommonResponse>,
    )

    /**
     * The only method in this interface that delivers a TransCommonString.
     */
    fun queryBluetoothAddress(
        callback: IDeviceCallback<TransCommonString>,
    )

    /**
     * Read-only: there is no method here that sends a TransMeasureTime.
     */
    fun queryMeasureTimes(
        callback: IDeviceCallback<TransMeasureTime>,
    )

    /**
     * Volume and media control are write-only commands with no matching query.
     */
    fun sendPhoneVolume(
        volume: TransVolumeControl,
        callback: IDeviceCallback<TransCommonResponse>,
    )

    fun sendMediaControlAction(
        control: TransMediaControl,
        callback: IDeviceCallback<TransCommonResponse>,
    )

    fun querySportsInfo(
        callback: IDeviceCallback<TransSportData>,
    )

    fun querySosContact(
        callback: IDeviceCallback<TransSosContact>,
    )

    /**
     * Takes the same TransSosContact that querySosContact delivers.
     */
    fun sendSosContact(
        contact: TransSosContact,
        callback: IDeviceCallback<TransCommonResponse>,
    )

    /**
     * Starts a device search that sendStopFindDevice ends; sendWatchExitFindPhone further down is
     * a separate command with its own callback.
     */
    fun sendFindDevice(
        callback: IDeviceCallback<TransCommonResponse>,
    )

    fun sendStopFindDevice(
        callback: IDeviceCallback<TransCommonResponse>,
    )

    fun querySalesStatistics(
        callback: IDeviceCallback<TransSalesStatisticsInfo>,
    )

    /**
     * Screen wake settings are split across three pairs: a TransCommonBoolean switch, a
     * TransCommonNumber time, and a TransBrightScreenPeriod window.
     */
    fun queryBrightScreenSwitchState(
        callback: IDeviceCallback<TransCommonBoolean>,
    )

    fun sendBrightScreenSwitchState(
        state: TransCommonBoolean,
        callback: IDeviceCallback<TransCommonResponse>,
    )

    fun queryBrightScreenTime(
        callback: IDeviceCallback<TransCommonNumber>,
    )

    fun sendBrightScreenTime(
        time: TransCommonNumber,
        callback: IDeviceCallback<TransCommonResponse>,
    )

    fun queryBrightScreenPeriod(
        callback: IDeviceCallback<TransBrightScreenPeriod>,
    )

    fun sendBrightScreenPeriod(
        period: TransBrightScreenPeriod,
        callback: IDeviceCallback<TransCommonResponse>,
    )

    fun sendUserIdentity(
        identity: TransSyncUserIdentity,
        callback: IDeviceCallback<TransCommonResponse>,
    )

    /**
     * Paired with startMeasureHeartRateData further down; both report only TransCommonResponse, so
     * readings are fetched through queryHeartRateData.
     */
    fun stopMeasureHeartRateData(
        callback: IDeviceCallback<TransCommonResponse>,
    )

    /**
     * Delivers a TransElectronCardTotalInfo, while cards are written one at a time as
     * TransElectronCard.
     */
    fun queryElectronCard(
        callback: IDeviceCallback<TransElectronCardTotalInfo>,
    )

    fun sendElectronicCard(
        card: TransElectronCard,
        callback: IDeviceCallback<TransCommonResponse>,
    )

    fun sendSortElectronicCards(
        sortList: TransElectronCardSortList,
        callback: IDeviceCallback<TransCommonResponse>,
    )

    /**
     * Identifies the card to remove only by a TransCommonNumber rather than a full
     * TransElectronCard.
     */
    fun sendRemoveElectronCard(
        number: TransCommonNumber,
        callback: IDeviceCallback<TransCommonResponse>,
    )

    fun sendAlarmInfo(
        info: TransAlarmInfo,
        callback: IDeviceCallback<TransCommonResponse>,
    )

    /**
     * Takes a full TransAlarmInfo, the same type sendAlarmInfo writes, rather than an identifier.
     */
    fun deleteAlarm(
        info: TransAlarmInfo,
        callback: IDeviceCallback<TransCommonResponse>,
    )

    fun queryAlarmList(
        callback: IDeviceCallback<TransAlarmList>,
    )

    /**
     * One of the queries that need a request object; the others are querySleepData,
     * queryBloodOxygenData, queryWatchGoal, queryHeartRateData, queryHRVData, queryMenstrualData
     * and queryPressureData.
     */
    fun queryStepList(
        stepRequest: TransStepRequest,
        callback: IDeviceCallback<TransStepsInfoList>,
    )

    fun querySleepData(
        sleepRequest: TransSleepDataRequest,
        callback: IDeviceCallback<TransDailySleepDataList>,
    )

    /**
     * Start and stop measurement calls take only a callback and report a TransCommonResponse, not
     * readings.
     */
    fun stopMeasureBloodOxygen(
        callback: IDeviceCallback<TransCommonResponse>,
    )

    fun startMeasureBloodOxygen(
        callback: IDeviceCallback<TransCommonResponse>,
    )

    /**
     * Takes a request and delivers TransMultiDayBloodOxygen, while queryHistoryBloodOxygen takes
     * no request and delivers a TransBloodOxygenList.
     */
    fun queryBloodOxygenData(
        bloodOxygenRequest: TransBloodOxygenRequest,
        callback: IDeviceCallback<TransMultiDayBloodOxygen>,
    )

    fun queryHistoryBloodOxygen(
        callback: IDeviceCallback<TransBloodOxygenList>,
    )

    fun sendSportStatus(
        statusRequest: TransSendSportStatusRequest,
        callback: IDeviceCallback<TransCommonResponse>,
    )

    /**
     * Delivers the same TransSendSportStatusRequest type that sendSportStatus takes.
     */
    fun querySportStatus(
        callback: IDeviceCallback<TransSendSportStatusRequest>,
    )

    /**
     * Reads one goal per call, chosen by the TransGoalTypeRequest, as a single TransCommonNumber;
     * sendWatchGoal writes a TransGoalSettings instead.
     */
    fun queryWatchGoal(
        targetTypeRequest: TransGoalTypeRequest,
        callback: IDeviceCallback<TransCommonNumber>,
    )

    fun sendWatchGoal(
        goal: TransGoalSettings,
        callback: IDeviceCallback<TransCommonResponse>,
    )

    fun sendWatchContacts(
        contacts: TransContactList,
        callback: IDeviceCallback<TransCommonResponse>,
    )

    /**
     * Takes no argument, unlike sendWatchContacts, so it cannot target a subset of contacts.
     */
    fun clearWatchContacts(
        callback: IDeviceCallback<TransCommonResponse>,
    )

    fun startMeasureHeartRateData(
        callback: IDeviceCallback<TransCommonResponse>,
    )

    /**
     * Camera entry is driven by a TransCommonBoolean state and has no query counterpart.
     */
    fun sendWatchEnterCamera(
        state: TransCommonBoolean,
        callback: IDeviceCallback<TransCommonResponse>,
    )

    fun sendWatchExitFindPhone(
        callback: IDeviceCallback<TransCommonResponse>,
    )

    fun createBond(
        deviceInfo: Connect.TransDeviceInfo,
        callback: IDeviceCallback<TransCommonResponse>,
    )

    /**
     * Each continuous monitoring switch (heart rate, HRV, blood oxygen, pressure) has a
     * TransCommonBoolean query and a TransCommonBoolean send.
     */
    fun query24hHeartRateSwitchState(
        callback: IDeviceCallback<TransCommonBoolean>,
    )

    fun send24hHeartRateSwitchState(
        state: TransCommonBoolean,
        callback: IDeviceCallback<TransCommonResponse>,
    )

    fun queryTemperatureFormat(
        callback: IDeviceCallback<TransTemperatureFormat>,
    )

    /**
     * Takes the same TransTemperatureFormat that queryTemperatureFormat delivers.
     */
    fun sendTemperatureFormat(
        format: TransTemperatureFormat,
        callback: IDeviceCallback<TransCommonResponse>,
    )

    /**
     * Written as TransSendMenstrualDate, while menstrual data is read back per month as
     * TransMenstrualDataForMonth through queryMenstrualData.
     */
    fun sendMenstrualDate(
        date: TransSendMenstrualDate,
        callback: IDeviceCallback<TransCommonResponse>,
    )

    /**
     * Takes the same TransTimeFormat that queryTimeFormat delivers further down.
     */
    fun sendTimeFormat(
        format: TransTimeFormat,
        callback: IDeviceCallback<TransCommonResponse>,
    )

    fun queryHeartRateData(
        heartRateRequest: TransHeartRateRequest,
        callback: IDeviceCallback<TransMultiDayHeartRate>,
    )

    fun startMeasureHRVData(
        callback: IDeviceCallback<TransCommonResponse>,
    )

    fun stopMeasureHRVData(
        callback: IDeviceCallback<TransCommonResponse>,
    )

    fun query24hHRVSwitchState(
        callback: IDeviceCallback<TransCommonBoolean>,
    )

    /**
     * Takes a TransHRVRequest and delivers TransMultiDayHRV, matching the multi-day shape of the
     * heart rate and blood oxygen queries.
     */
    fun queryHRVData(
        hrvRequest: TransHRVRequest,
        callback: IDeviceCallback<TransMultiDayHRV>,
    )

    fun send24hHRVSwitchState(
        state: TransCommonBoolean,
        callback: IDeviceCallback<TransCommonResponse>,
    )

    fun queryTimeFormat(
        callback: IDeviceCallback<TransTimeFormat>,
    )

    fun query24hBloodOxygenSwitchState(
        callback: IDeviceCallback<TransCommonBoolean>,
    )

    fun send24hBloodOxygenSwitchState(
        state: TransCommonBoolean,
        callback: IDeviceCallback<TransCommonResponse>,
    )

    /**
     * Delivers a TransCommonBoolean and takes no argument, unlike queryMenstrualData.
     */
    fun querySupportMenstrual(
        callback: IDeviceCallback<TransCommonBoolean>,
    )

    fun queryMenstrualElements(
        callback: IDeviceCallback<TransMenstrualElements>,
    )

    fun queryMenstrualData(
        menstrualDataRequest: TransMenstrualDataRequest,
        callback: IDeviceCallback<TransMenstrualDataForMonth>,
    )

    /**
     * Takes the same TransMenstrualElements that queryMenstrualElements delivers.
     */
    fun sendMenstrualElements(
        elements: TransMenstrualElements,
        callback: IDeviceCallback<TransCommonResponse>,
    )

    /**
     * Takes a TransPressureRequest and delivers a TransPressureList rather than a multi-day
     * wrapper.
     */
    fun queryPressureData(
        pressureRequest: TransPressureRequest,
        callback: IDeviceCallback<TransPressureList>,
    )

    /**
     * Pressure measurement follows the same start and stop pattern as heart rate, blood oxygen and
     * HRV.
     */
    fun startMeasurePressure(
        callback: IDeviceCallback<TransCommonResponse>,
    )

    fun stopMeasurePressure(
        callback: IDeviceCallback<TransCommonResponse>,
    )

    fun send24hPressureSwitchState(
        state: TransCommonBoolean,
        callback: IDeviceCallback<TransCommonResponse>,
    )

    fun query24hPressureSwitchState(
        callback: IDeviceCallback<TransCommonBoolean>,
    )
}
