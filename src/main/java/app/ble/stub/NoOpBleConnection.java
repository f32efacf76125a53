/*
 * Implements the CRPBleConnection interface with bodies that have no effect, so code written
 * against that interface can run when no device is present. The class declares no fields, so
 * listeners and callbacks passed in are dropped at once: no listener is ever notified and no
 * callback is ever invoked. Only connect, getProtocolVersion and isNewECGMeasurementVersion return
 * values, and each returns a constant; the false from connect is the only sign a caller gets that
 * nothing happened. Because nothing is stored, calls may come in any order and any number of
 * times, and repeated setup calls leave the object unchanged.
 */
package app.ble.stub;

import android.graphics.Bitmap;

import com.caltenex.ble.conn.CRPBleConnection;
import com.caltenex.ble.conn.bean.CRPAlarmInfo;
import com.caltenex.ble.conn.bean.CRPBreathingTrainingInfo;
import com.caltenex.ble.conn.bean.CRPCalendarEventInfo;
import com.caltenex.ble.conn.bean.CRPContactInfo;
import com.caltenex.ble.conn.bean.CRPCustomKeyInfo;
import com.caltenex.ble.conn.bean.CRPDailyGoalsInfo;
import com.caltenex.ble.conn.bean.CRPDrinkWaterPeriodInfo;
import com.caltenex.ble.conn.bean.CRPElectronicCardInfo;
import com.caltenex.ble.conn.bean.CRPFunctionInfo;
import com.caltenex.ble.conn.bean.CRPFutureWeatherInfo;
import com.caltenex.ble.conn.bean.CRPHandWashingPeriodInfo;
import com.caltenex.ble.conn.bean.CRPMessageInfo;
import com.caltenex.ble.conn.bean.CRPMuslimLocationInfo;
import com.caltenex.ble.conn.bean.CRPMuslimTasbihSettingInfo;
import com.caltenex.ble.conn.bean.CRPPeriodTimeInfo;
import com.caltenex.ble.conn.bean.CRPPhysiologcalPeriodInfo;
import com.caltenex.ble.conn.bean.CRPPillReminderInfo;
import com.caltenex.ble.conn.bean.CRPQuickResponsesDetailInfo;
import com.caltenex.ble.conn.bean.CRPSedentaryReminderPeriodInfo;
import com.caltenex.ble.conn.bean.CRPStepInfo;
import com.caltenex.ble.conn.bean.CRPStockInfo;
import com.caltenex.ble.conn.bean.CRPStockPriceInfo;
import com.caltenex.ble.conn.bean.CRPTestBloodOxygenInfo;
import com.caltenex.ble.conn.bean.CRPTestDayActicityTimeInfo;
import com.caltenex.ble.conn.bean.CRPTestDayCaloriesInfo;
import com.caltenex.ble.conn.bean.CRPTestDayHeartRateInfo;
import com.caltenex.ble.conn.bean.CRPTestDayStepsInfo;
import com.caltenex.ble.conn.bean.CRPTestSleepInfo;
import com.caltenex.ble.conn.bean.CRPTestTrainingInfo;
import com.caltenex.ble.conn.bean.CRPTodayWeatherInfo;
import com.caltenex.ble.conn.bean.CRPTrainingDayInfo;
import com.caltenex.ble.conn.bean.CRPUserInfo;
import com.caltenex.ble.conn.bean.CRPWatchFaceBackgroundInfo;
import com.caltenex.ble.conn.bean.CRPWatchFaceDetailsRequestInfo;
import com.caltenex.ble.conn.bean.CRPWatchFaceInfo;
import com.caltenex.ble.conn.bean.CRPWatchFaceLayoutInfo;
import com.caltenex.ble.conn.bean.CRPWatchFaceStoreRequestInfo;
import com.caltenex.ble.conn.bean.CRPWorldClockInfo;
import com.caltenex.ble.conn.callback.CRPAvailableStorageCallback;
import com.caltenex.ble.conn.callback.CRPBtAddressCallback;
import com.caltenex.ble.conn.callback.CRPCheckUserCallback;
import com.caltenex.ble.conn.callback.CRPConnectConfirmCallback;
import com.caltenex.ble.conn.callback.CRPContactConfigCallback;
import com.caltenex.ble.conn.callback.CRPContactCountCallback;
import com.caltenex.ble.conn.callback.CRPContactNumberSymbolCallback;
import com.caltenex.ble.conn.callback.CRPDailyGoalsCallback;
import com.caltenex.ble.conn.callback.CRPDeviceBondStateCallback;
import com.caltenex.ble.conn.callback.CRPDeviceBreathingLightCallback;
import com.caltenex.ble.conn.callback.CRPDeviceBrightnessCallback;
import com.caltenex.ble.conn.callback.CRPDeviceDfuAddressCallback;
import com.caltenex.ble.conn.callback.CRPDeviceDfuStatusCallback;
import com.caltenex.ble.conn.callback.CRPDeviceDfuTypeCallback;
import com.caltenex.ble.conn.callback.CRPDeviceDominantHandCallback;
import com.caltenex.ble.conn.callback.CRPDeviceDrinkWaterPeriodCallback;
import com.caltenex.ble.conn.callback.CRPDeviceFirmwareVersionCallback;
import com.caltenex.ble.conn.callback.CRPDeviceFunctionCallback;
import com.caltenex.ble.conn.callback.CRPDeviceGoalStepCallback;
import com.caltenex.ble.conn.callback.CRPDeviceHandWashingPeriodCallback;
import com.caltenex.ble.conn.callback.CRPDeviceInfoCallback;
import com.caltenex.ble.conn.callback.CRPDeviceLanguageCallback;
import com.caltenex.ble.conn.callback.CRPDeviceMaxHeartRateCallback;
import com.caltenex.ble.conn.callback.CRPDeviceMetricSystemCallback;
import com.caltenex.ble.conn.callback.CRPDeviceNewFirmwareVersionCallback;
import com.caltenex.ble.conn.callback.CRPDeviceOtherMessageCallback;
import com.caltenex.ble.conn.callback.CRPDevicePeriodTimeCallback;
import com.caltenex.ble.conn.callback.CRPDeviceQuickViewCallback;
import com.caltenex.ble.conn.callback.CRPDeviceSedentaryReminderCallback;
import com.caltenex.ble.conn.callback.CRPDeviceSedentaryReminderPeriodCallback;
import com.caltenex.ble.conn.callback.CRPDeviceSupportWatchFaceCallback;
import com.caltenex.ble.conn.callback.CRPDeviceTestModeCallback;
import com.caltenex.ble.conn.callback.CRPDeviceTimeSystemCallback;
import com.caltenex.ble.conn.callback.CRPDeviceTimingMeasureHeartRateCallback;
import com.caltenex.ble.conn.callback.CRPDeviceUIVersionCodeCallback;
import com.caltenex.ble.conn.callback.CRPDeviceVersionCallback;
import com.caltenex.ble.conn.callback.CRPDeviceWatchFaceLayoutCallback;
import com.caltenex.ble.conn.callback.CRPDeviceWatchFaceListCallback;
import com.caltenex.ble.conn.callback.CRPElectronicCardCallback;
import com.caltenex.ble.conn.callback.CRPElectronicCardCountCallback;
import com.caltenex.ble.conn.callback.CRPJieliWatchFaceCallback;
import com.caltenex.ble.conn.callback.CRPMarketCallback;
import com.caltenex.ble.conn.callback.CRPMessageListCallback;
import com.caltenex.ble.conn.callback.CRPMtuChangeCallback;
import com.caltenex.ble.conn.callback.CRPMuslimTasbihSettingCallback;
import com.caltenex.ble.conn.callback.CRPPillReminderCallback;
import com.caltenex.ble.conn.callback.CRPRemoveBondCallback;
import com.caltenex.ble.conn.callback.CRPSOSCallabck;
import com.caltenex.ble.conn.callback.CRPSOSContactsCallabck;
import com.caltenex.ble.conn.callback.CRPSleepTimeCallback;
import com.caltenex.ble.conn.callback.CRPTapToWakeCallback;
import com.caltenex.ble.conn.callback.CRPTempUnitCallback;
import com.caltenex.ble.conn.callback.CRPTestTrainingCountCallback;
import com.caltenex.ble.conn.callback.CRPTimingTempStateCallback;
import com.caltenex.ble.conn.callback.CRPTrainingDayGoalsCallback;
import com.caltenex.ble.conn.callback.CRPVibrationStrengthCallback;
import com.caltenex.ble.conn.callback.CRPWatchFaceDeleteCallback;
import com.caltenex.ble.conn.callback.CRPWatchFaceDetailsCallback;
import com.caltenex.ble.conn.callback.CRPWatchFaceStoreCallback;
import com.caltenex.ble.conn.callback.CRPWatchFaceStoreTagCallback;
import com.caltenex.ble.conn.listener.CRPA2DPConnectStateListener;
import com.caltenex.ble.conn.listener.CRPAlarmListener;
import com.caltenex.ble.conn.listener.CRPBatterySavingChangeListener;
import com.caltenex.ble.conn.listener.CRPBleConnectionStateListener;
import com.caltenex.ble.conn.listener.CRPBleECGChangeListener;
import com.caltenex.ble.conn.listener.CRPBleFirmwareUpgradeListener;
import com.caltenex.ble.conn.listener.CRPBloodOxygenChangeListener;
import com.caltenex.ble.conn.listener.CRPBloodPressureChangeListener;
import com.caltenex.ble.conn.listener.CRPBreathRateChangeListener;
import com.caltenex.ble.conn.listener.CRPCalendarEventListener;
import com.caltenex.ble.conn.listener.CRPCallNumberListener;
import com.caltenex.ble.conn.listener.CRPCaloriesCategoryChangeListener;
import com.caltenex.ble.conn.listener.CRPCameraOperationListener;
import com.caltenex.ble.conn.listener.CRPChatChangeListener;
import com.caltenex.ble.conn.listener.CRPContactListener;
import com.caltenex.ble.conn.listener.CRPCustomKeyChangeListener;
import com.caltenex.ble.conn.listener.CRPDeviceBatteryListener;
import com.caltenex.ble.conn.listener.CRPDeviceDisplayTimeListener;
import com.caltenex.ble.conn.listener.CRPDeviceRssiListener;
import com.caltenex.ble.conn.listener.CRPDisplayWatchFaceListener;
import com.caltenex.ble.conn.listener.CRPDistanceCategoryChangeListener;
import com.caltenex.ble.conn.listener.CRPFileTransListener;
import com.caltenex.ble.conn.listener.CRPFindPhoneListener;
import com.caltenex.ble.conn.listener.CRPGpsChangeListener;
import com.caltenex.ble.conn.listener.CRPHeartRateChangeListener;
import com.caltenex.ble.conn.listener.CRPHrvChangeListener;
import com.caltenex.ble.conn.listener.CRPMovementStateListener;
import com.caltenex.ble.conn.listener.CRPMuslimNameListener;
import com.caltenex.ble.conn.listener.CRPMuslimPrayerSettingListener;
import com.caltenex.ble.conn.listener.CRPNewHrvChangeListener;
import com.caltenex.ble.conn.listener.CRPPhoneOperationListener;
import com.caltenex.ble.conn.listener.CRPPhysiologcalPeriodListener;
import com.caltenex.ble.conn.listener.CRPQuickResponsesChangeListener;
import com.caltenex.ble.conn.listener.CRPSleepActionChangeListener;
import com.caltenex.ble.conn.listener.CRPSleepChangeListener;
import com.caltenex.ble.conn.listener.CRPStepChangeListener;
import com.caltenex.ble.conn.listener.CRPStepsCategoryChangeListener;
import com.caltenex.ble.conn.listener.CRPStockChangeListener;
import com.caltenex.ble.conn.listener.CRPStressListener;
import com.caltenex.ble.conn.listener.CRPTempChangeListener;
import com.caltenex.ble.conn.listener.CRPTrainingChangeListener;
import com.caltenex.ble.conn.listener.CRPWatchFaceTransListener;
import com.caltenex.ble.conn.listener.CRPWeatherChangeListener;
import com.caltenex.ble.conn.listener.CRPWorldClockListener;
import com.caltenex.ble.conn.type.CRPBloodOxygenTimeType;
import com.caltenex.ble.conn.type.CRPCategoryHistoryDay;
import com.caltenex.ble.conn.type.CRPChatErrorCode;
import com.caltenex.ble.conn.type.CRPEcgMeasureType;
import com.caltenex.ble.conn.type.CRPEpoType;
import com.caltenex.ble.conn.type.CRPHistoryDay;
import com.caltenex.ble.conn.type.CRPHistoryDynamicRateType;
import com.caltenex.ble.conn.type.CRPMuslimPrayerCalculationType;
import com.caltenex.ble.conn.type.CRPMuslimPrayerNotifcationType;
import com.caltenex.ble.conn.type.CRPProtocolVersion;
import com.caltenex.ble.conn.type.CRPStressDate;
import com.caltenex.ble.conn.type.CRPTempTimeType;
import com.caltenex.ble.conn.type.CRPVibrationStrength;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Stub of {@link CRPBleConnection} in which every method does nothing and
 * every query returns {@code false} or {@code null}.
 */
public final class NoOpBleConnection implements CRPBleConnection {
    /**
     * The listener is not kept, so code that waits for a connection-state event before going on
     * will wait forever. The false result of connect is the only outcome such code can observe.
     */
    @Override
    public void setConnectionStateListener(CRPBleConnectionStateListener listener) {
    }

    /**
     * The A2DP listener is discarded the same way, so sendA2DPState and queryA2DPState further
     * down never lead to a state change being reported back.
     */
    @Override
    public void setA2DPConnectStateListener(CRPA2DPConnectStateListener listener) {
    }

    /**
     * Nothing is sent, and setDeviceBatteryListener keeps no listener, so no battery level ever
     * comes back. A screen that updates only on a reply keeps whatever it showed before.
     */
    @Override
    public void queryDeviceBattery() {
    }

    @Override
    public void setDeviceBatteryListener(CRPDeviceBatteryListener listener) {
    }

    /**
     * Subscribing keeps no subscription flag, so calling this once or many times leaves the object
     * exactly as it was.
     */
    @Override
    public void subscribeDeviceBattery() {
    }

    @Override
    public void setStepChangeListener(CRPStepChangeListener listener) {
    }

    @Override
    public void setHeartRateChangeListener(CRPHeartRateChangeListener listener) {
    }

    @Override
    public void setSleepChangeListener(CRPSleepChangeListener listener) {
    }

    /**
     * Dropping the chat listener means sendChatQuestion, sendChatResponse and sendChatError below
     * never produce a reply or an error event.
     */
    @Override
    public void setChatListener(CRPChatChangeListener listener) {
    }

    @Override
    public void sendChatQuestion(String question) {
    }

    /**
     * Both the text and the startNewSession flag are ignored, so passing true resets nothing;
     * there is no session state here to reset.
     */
    @Override
    public void sendChatResponse(String responseText, boolean startNewSession) {
    }

    @Override
    public void sendChatError(CRPChatErrorCode code) {
    }

    @Override
    public void setTrainingListener(CRPTrainingChangeListener listener) {
    }

    /**
     * The list is never read, so null, an empty list or one with thousands of entries behave the
     * same, and the caller's list is neither kept nor changed.
     */
    @Override
    public void sendTestBloodOxygen(List<CRPTestBloodOxygenInfo> list) {
    }

    @Override
    public void sendTestSleep(CRPTestSleepInfo info) {
    }

    @Override
    public void sendTestSteps(CRPStepInfo info) {
    }

    @Override
    public void setBloodOxygenChangeListener(CRPBloodOxygenChangeListener listener) {
    }

    @Override
    public void setTempChangeListener(CRPTempChangeListener listener) {
    }

    @Override
    public void setBreathRateListener(CRPBreathRateChangeListener breathRateListener) {
    }

    /**
     * Sync requests like this and the history queries after it produce no data, because the step
     * and sleep listeners that would receive it are discarded by their setters.
     */
    @Override
    public void syncStep() {
    }

    /**
     * The day argument is not examined, so any CRPHistoryDay value, null included, is accepted
     * without an exception.
     */
    @Override
    public void queryHistorySleep(CRPHistoryDay day) {
    }

    @Override
    public void queryHistoryStep(CRPHistoryDay day) {
    }

    @Override
    public void syncSleep() {
    }

    @Override
    public void syncRemSleep() {
    }

    @Override
    public void queryHistoryRemSleep(CRPHistoryDay day) {
    }

    /**
     * Returns false on every call without any attempt to connect. Callers that branch on this
     * result take their failure path, and a retry loop around connect never succeeds.
     */
    @Override
    public boolean connect() {
        return false;
    }

    /**
     * The callback is never invoked, so a caller that clears its own record of the bonded device
     * only inside that callback keeps the record.
     */
    @Override
    public void removeBond(CRPRemoveBondCallback callback) {
    }

    /**
     * close, shutDown and reset have empty bodies and no resources behind them, so calling any of
     * them before connect, after a failed connect, or twice in a row has the same effect: none.
     */
    @Override
    public void close() {
    }

    @Override
    public void shutDown() {
    }

    @Override
    public void reset() {
    }

    /**
     * Query methods that take a callback, like this one, return at once without calling it. Any
     * value the caller expects from the callback stays at the caller's default, and code that
     * blocks until the callback runs never resumes.
     */
    @Override
    public void queryDeviceInfo(CRPDeviceInfoCallback callback) {
    }

    /**
     * The step count is not range-checked: zero, negative or very large goals are all accepted and
     * discarded alike.
     */
    @Override
    public void sendGoalSteps(int steps) {
    }

    @Override
    public void queryGoalStep(CRPDeviceGoalStepCallback callback) {
    }

    @Override
    public void queryDeviceVersion(CRPDeviceVersionCallback callback) {
    }

    @Override
    public void queryFrimwareVersion(CRPDeviceFirmwareVersionCallback callback) {
    }

    @Override
    public void sendUserMode() {
    }

    @Override
    public void sendStepLength(byte length) {
    }

    /**
     * Because nothing is stored, sendTimeSystem followed by queryTimeSystem does not round-trip:
     * the query's callback is never called with the value sent here. The same holds for the other
     * send and query pairs in this class.
     */
    @Override
    public void sendTimeSystem(byte timeSystem) {
    }

    @Override
    public void queryTimeSystem(CRPDeviceTimeSystemCallback callback) {
    }

    @Override
    public void sendMetricSystem(byte metricSystem) {
    }

    @Override
    public void queryMetricSystem(CRPDeviceMetricSystemCallback callback) {
    }

    @Override
    public void sendTempUnit(byte tempUnit) {
    }

    @Override
    public void queryTempUnit(CRPTempUnitCallback callback) {
    }

    /**
     * The CRPUserInfo object is not read, so its fields need not be filled in, and a null argument
     * raises no exception here.
     */
    @Override
    public void sendUserInfo(CRPUserInfo userInfo) {
    }

    @Override
    public void sendDominantHand(byte dominantHand) {
    }

    @Override
    public void queryDominantHand(CRPDeviceDominantHandCallback callback) {
    }

    @Override
    public void queryBtAddress(CRPBtAddressCallback callback) {
    }

    @Override
    public void queryMaxHeartRate(CRPDeviceMaxHeartRateCallback callback) {
    }

    /**
     * Neither the limit nor the alert flag takes effect. With no device behind this object, no
     * alert is raised whatever the values, for example 180 with alert set to true.
     */
    @Override
    public void setMaxHeartRate(byte heartRate, boolean alert) {
    }

    @Override
    public void queryMovementHeartRate() {
    }

    @Override
    public void queryTimingMeasureHeartRate(CRPDeviceTimingMeasureHeartRateCallback callback) {
    }

    /**
     * Start and stop measurement pairs keep no running flag. A stop without a start, or two starts
     * in a row, causes no error and leaves nothing in progress.
     */
    @Override
    public void startMeasureOnceHeartRate() {
    }

    @Override
    public void stopMeasureOnceHeartRate() {
    }

    @Override
    public void startMeasureHrv() {
    }

    @Override
    public void stopMeasureHrv() {
    }

    @Override
    public void queryHrvMeasureInterval() {
    }

    /**
     * Year and month are not validated; a month of 0 or 13 behaves exactly like a valid one, since
     * neither value is read.
     */
    @Override
    public void queryHrv(int year, int month) {
    }

    @Override
    public void queryHrvMeasureCount(int monthsBack) {
    }

    /**
     * The interval is ignored, so enabling with 30 and then calling queryHrvMeasureInterval
     * delivers no interval to any listener.
     */
    @Override
    public void enableHrvMeasure(int intervalMinutes) {
    }

    @Override
    public void disableHrvMeasure() {
    }

    @Override
    public void setHrvChangeListener(CRPHrvChangeListener listener) {
    }

    @Override
    public void querySupportNewHrv() {
    }

    @Override
    public void startMeasureNewHrv() {
    }

    @Override
    public void stopMeasureNewHrv() {
    }

    /**
     * The new HRV listener is discarded, so startMeasureNewHrv and queryHistoryNewHrv deliver
     * nothing, just like the older HRV calls above.
     */
    @Override
    public void setNewHrvListener(CRPNewHrvChangeListener listener) {
    }

    @Override
    public void queryHistoryNewHrv() {
    }

    @Override
    public void sendDeviceLanguage(byte deviceLanguage) {
    }

    @Override
    public void queryDeviceLanguage(CRPDeviceLanguageCallback callback) {
    }

    @Override
    public void sendDeviceVersion(byte deviceVersion) {
    }

    /**
     * The ID string is not read, so null or an empty string is accepted, and no result is reported
     * anywhere.
     */
    @Override
    public void checkUserID(String userID) {
    }

    @Override
    public void queryHsDfuAddress(CRPDeviceDfuAddressCallback callback) {
    }

    /**
     * No find-phone event reaches a listener, since setFindPhoneListener drops its argument;
     * startFindPhone and stopFindPhone therefore cannot get out of step.
     */
    @Override
    public void startFindPhone() {
    }

    @Override
    public void stopFindPhone() {
    }

    @Override
    public void findDevice() {
    }

    @Override
    public void setFindPhoneListener(CRPFindPhoneListener listener) {
    }

    @Override
    public void sendGsensorCalibration() {
    }

    /**
     * The period info is not read or stored, so queryDrinkWaterReminderPeriod afterward never
     * calls its callback with this period.
     */
    @Override
    public void sendDrinkWaterReminder(CRPDrinkWaterPeriodInfo periodInfo) {
    }

    @Override
    public void queryDrinkWaterReminderPeriod(CRPDeviceDrinkWaterPeriodCallback callback) {
    }

    @Override
    public void sendSedentaryReminder(boolean enable) {
    }

    @Override
    public void queryDoNotDistrubTime(CRPDevicePeriodTimeCallback callback) {
    }

    @Override
    public void sendSedentaryReminderPeriod(CRPSedentaryReminderPeriodInfo periodInfo) {
    }

    @Override
    public void querySedentaryReminderPeriod(CRPDeviceSedentaryReminderPeriodCallback callback) {
    }

    @Override
    public void querySedentaryReminder(CRPDeviceSedentaryReminderCallback callback) {
    }

    @Override
    public void queryOtherMessageState(CRPDeviceOtherMessageCallback callback) {
    }

    @Override
    public void sendHandWashingReminder(CRPHandWashingPeriodInfo periodInfo) {
    }

    @Override
    public void disableQuickResponses() {
    }

    @Override
    public void queryHandWashingReminderPeriod(CRPDeviceHandWashingPeriodCallback callback) {
    }

    /**
     * Messages are neither queued nor stored, so a later queryMessageList still invokes no
     * callback.
     */
    @Override
    public void sendMessage(CRPMessageInfo messageInfo) {
    }

    @Override
    public void queryMessageList(CRPMessageListCallback callback) {
    }

    @Override
    public void querySleepTime(CRPSleepTimeCallback callback) {
    }

    /**
     * The hour and minute bytes are not checked, so out-of-range values such as 25 and 70 are
     * accepted without any error.
     */
    @Override
    public void sendSleepTime(byte startHour, byte startMinute) {
    }

    @Override
    public void sendElectronicCard(CRPElectronicCardInfo cardInfo) {
    }

    /**
     * requestType is not read, and the callback is never invoked for any value of it.
     */
    @Override
    public void queryElectronicCard(int requestType, CRPElectronicCardCallback callback) {
    }

    @Override
    public void queryTestTrainingCount(CRPTestTrainingCountCallback callback) {
    }

    /**
     * Volume values are not clamped or compared, so a current volume above the max passed to
     * sendMaxVolume raises no error.
     */
    @Override
    public void sendCurrentVolume(int currentVolume) {
    }

    @Override
    public void sendMaxVolume(int maxVolume) {
    }

    @Override
    public void startMeasureBloodOxygen() {
    }

    @Override
    public void stopMeasureBloodOxygen() {
    }

    @Override
    public void queryLast24HourBloodOxygen() {
    }

    @Override
    public void startMeasureBloodPressure() {
    }

    @Override
    public void stopMeasureBloodPressure() {
    }

    @Override
    public void queryLast24HourBloodPressure() {
    }

    @Override
    public void enableContinueBloodPressure() {
    }

    @Override
    public void disableContinueBloodPressure() {
    }

    @Override
    public void queryContinueBloodPressureState() {
    }

    @Override
    public void queryHistoryBloodPressure() {
    }

    /**
     * As with the other listener setters, the listener is not kept, so the blood pressure start,
     * stop and history calls nearby never produce a reading.
     */
    @Override
    public void setBloodPressureChangeListener(
            CRPBloodPressureChangeListener bloodPressureChangeListener) {
    }

    @Override
    public void startMeatureBreathRate() {
    }

    @Override
    public void stopMeatureBreathRate() {
    }

    @Override
    public void queryHistoryBreathRate() {
    }

    @Override
    public void queryTimingBreathRate(CRPHistoryDay day) {
    }

    @Override
    public void enableTimingBreathRate() {
    }

    @Override
    public void disableTimingBreathRate() {
    }

    @Override
    public void queryTimingBreathRateState() {
    }

    /**
     * The upgrade listener is not called, not even with a failure, so progress UI tied to it stays
     * at its starting state; abortFirmwareUpgrade then has nothing to stop.
     */
    @Override
    public void startFirmwareUpgrade(boolean enableHsDfu, CRPBleFirmwareUpgradeListener listener) {
    }

    @Override
    public void abortFirmwareUpgrade() {
    }

    @Override
    public void queryDeviceDfuStatus(CRPDeviceDfuStatusCallback callback) {
    }

    @Override
    public void queryDfuType(CRPDeviceDfuTypeCallback callback) {
    }

    @Override
    public void enableHsDfu() {
    }

    @Override
    public void startMeasureTemp() {
    }

    @Override
    public void stopMeasureTemp() {
    }

    @Override
    public void queryLast24HourTemp() {
    }

    @Override
    public void disableContinueTemp() {
    }

    @Override
    public void queryContinueTempState() {
    }

    @Override
    public void enableContinueTemp() {
    }

    /**
     * requestType is not read, and no listener is kept for temperature, so no timing data follows.
     */
    @Override
    public void queryTimingMeasureTemp(CRPTempTimeType requestType) {
    }

    @Override
    public void enableTimingMeasureTemp() {
    }

    @Override
    public void disableTimingMeasureTemp() {
    }

    @Override
    public void startMeasureStress() {
    }

    @Override
    public void stopMeasureStress() {
    }

    @Override
    public void setStressListener(CRPStressListener stressListener) {
    }

    @Override
    public void querySupportStress() {
    }

    @Override
    public void queryHistoryStress() {
    }

    /**
     * The support callback is never called, so code that shows watch-face options only after a
     * positive answer never shows them.
     */
    @Override
    public void querySupportWatchFace(CRPDeviceSupportWatchFaceCallback callback) {
    }

    /**
     * The array is neither read nor copied, so callers may reuse or change it afterward without
     * any effect here.
     */
    @Override
    public void resetWorldClockList(byte[] worldClockList) {
    }

    @Override
    public void sendWorldClock(CRPWorldClockInfo worldClockInfo) {
    }

    @Override
    public void queryWorldClock(byte id) {
    }

    @Override
    public void querySupportWorldClock() {
    }

    @Override
    public void setWorldClockListener(CRPWorldClockListener listener) {
    }

    @Override
    public void deleteWorldClock(byte id) {
    }

    @Override
    public void sendDisplayTime(int displayTime) {
    }

    @Override
    public void queryDisplayTime() {
    }

    @Override
    public void setDisplayTimeListener(CRPDeviceDisplayTimeListener listener) {
    }

    /**
     * Weather objects are not read, so partly filled or null info is accepted, and the weather
     * listener, being discarded, never asks for an update.
     */
    @Override
    public void sendTodayWeather(CRPTodayWeatherInfo weatherInfo) {
    }

    @Override
    public void sendFutureWeather(CRPFutureWeatherInfo weatherInfo) {
    }

    @Override
    public void sendLocalCity(String city) {
    }

    @Override
    public void setWeatherChangeListener(CRPWeatherChangeListener listener) {
    }

    @Override
    public void sendCallContactName(String name) {
    }

    @Override
    public void setCallNumberListener(CRPCallNumberListener listener) {
    }

    @Override
    public void setPhoneOperationListener(CRPPhoneOperationListener listener) {
    }

    /**
     * The state value is ignored, and since the A2DP listener was not stored, nothing is echoed
     * back.
     */
    @Override
    public void sendA2DPState(CRPA2DPConnectStateListener.A2DPConnectState state) {
    }

    @Override
    public void queryA2DPState() {
    }

    @Override
    public void sendSongTitle(String songTitle) {
    }

    @Override
    public void sendLyrics(String lyrics) {
    }

    @Override
    public void sendCall0ffHook() {
    }

    @Override
    public void setMusicPlayerState(byte playState) {
    }

    @Override
    public void closeMusicControl() {
    }

    @Override
    public void enterCameraView() {
    }

    @Override
    public void exitCameraView() {
    }

    @Override
    public void setCameraOperationListener(CRPCameraOperationListener listener) {
    }

    @Override
    public void sendBoundVibration() {
    }

    @Override
    public void startMovement(byte movementType) {
    }

    @Override
    public void setMovementState(byte state) {
    }

    @Override
    public void setMovementStateListener(CRPMovementStateListener listener) {
    }

    @Override
    public void sendDisplayWatchFace(byte watchFace) {
    }

    @Override
    public void queryDisplayWatchFace() {
    }

    @Override
    public void setDisplayWatchFaceListener(CRPDisplayWatchFaceListener listener) {
    }

    /**
     * No MTU is negotiated and the callback is never called, so a caller that sizes its writes
     * from the MTU reported back keeps its own starting value. The mtu argument is not
     * range-checked.
     */
    @Override
    public void setMtu(CRPMtuChangeCallback callback, int mtu) {
    }

    @Override
    public void queryQuickResponses(byte count) {
    }

    @Override
    public void queryQuickViewTime(CRPDevicePeriodTimeCallback callback) {
    }

    @Override
    public void sendDislpayDeviceFunction(CRPFunctionInfo functionInfo) {
    }

    @Override
    public void queryDisplayDeviceFunction(CRPDeviceFunctionCallback callback) {
    }

    @Override
    public void queryDeviceSupportFunction(CRPDeviceFunctionCallback callback) {
    }

    /**
     * dayOffset is not read, so 0, negative or large offsets all behave the same.
     */
    @Override
    public void queryTodayHeartRate(int dayOffset) {
    }

    @Override
    public void setCalendarEventListener(CRPCalendarEventListener calendarEventListener) {
    }

    @Override
    public void sendCalendarEvent(CRPCalendarEventInfo calendarEventInfo) {
    }

    @Override
    public void queryCalendarEvent(int type) {
    }

    @Override
    public void deleteCalendarEvent(int id) {
    }

    @Override
    public void clearCalendarEvent() {
    }

    @Override
    public void querySupportCalendarEvent() {
    }

    /**
     * Both the flag and the reminder time are ignored, so queryCalendarEventReminderTime reports
     * nothing back.
     */
    @Override
    public void sendCalendarEventReminderTime(boolean enable, int reminderTime) {
    }

    @Override
    public void queryCalendarEventReminderTime() {
    }

    @Override
    public void queryQuickView(CRPDeviceQuickViewCallback callback) {
    }

    @Override
    public void sendOtherMessageState(boolean enable) {
    }

    @Override
    public void sendDoNotDistrubTime(CRPPeriodTimeInfo periodTimeInfo) {
    }

    @Override
    public void startBreathingTraining(CRPBreathingTrainingInfo breathingTrainingInfo) {
    }

    @Override
    public void queryVibrationStrength(CRPVibrationStrengthCallback callback) {
    }

    @Override
    public void sendVibrationStrength(CRPVibrationStrength vibrationStrength) {
    }

    @Override
    public void sendTestDayHeartRate(CRPTestDayHeartRateInfo dayHeartRateInfo) {
    }

    @Override
    public void sendTestDayActivityTime(CRPTestDayActicityTimeInfo dayActicityTimeInfo) {
    }

    @Override
    public void startMeasureDynamicRate() {
    }

    @Override
    public void stopMeasureDynamicRtae() {
    }

    @Override
    public void sendTestDaySteps(CRPTestDayStepsInfo dayStepsInfo) {
    }

    @Override
    public void sendTestDayCalories(CRPTestDayCaloriesInfo dayCaloriesInfo) {
    }

    @Override
    public void sendTrainingDays(CRPTrainingDayInfo dayInfo) {
    }

    @Override
    public void queryTrainingDay(CRPTrainingDayGoalsCallback callback) {
    }

    /**
     * Pill reminders are not stored, so deletePillReminder with any id, and clearPillReminder,
     * find nothing to remove and raise no error for unknown ids.
     */
    @Override
    public void sendPillReminder(CRPPillReminderInfo pillReminderInfo) {
    }

    @Override
    public void deletePillReminder(int id) {
    }

    @Override
    public void clearPillReminder() {
    }

    @Override
    public void queryPillReminder(CRPPillReminderCallback callback) {
    }

    @Override
    public void sendElectronicCardList(List<Integer> list) {
    }

    @Override
    public void sendCustomKey(CRPCustomKeyInfo customKeyInfo) {
    }

    @Override
    public void setCustomKeyListener(CRPCustomKeyChangeListener customKeyChangeListener) {
    }

    @Override
    public void queryTrainingDayGoals(CRPTrainingDayGoalsCallback callback) {
    }

    @Override
    public void sendTrainingDayGoals(CRPDailyGoalsInfo goalsInfo) {
    }

    @Override
    public void sendDailyGoals(CRPDailyGoalsInfo goalsInfo) {
    }

    @Override
    public void queryDailyGoals(CRPDailyGoalsCallback callback) {
    }

    @Override
    public void queryStepsCategory(CRPCategoryHistoryDay day) {
    }

    @Override
    public void queryCaloriesCategory(CRPCategoryHistoryDay day) {
    }

    @Override
    public void queryDistanceCategory(CRPCategoryHistoryDay historyDay) {
    }

    @Override
    public void setStepsCategoryListener(CRPStepsCategoryChangeListener stepsCategoryChangeListener) {
    }

    @Override
    public void setCaloriesCategoryListener(CRPCaloriesCategoryChangeListener caloriesCategoryChangeListener) {
    }

    @Override
    public void setDistanceCategoryListener(CRPDistanceCategoryChangeListener distanceCategoryChangeListener) {
    }

    @Override
    public void setContactListener(CRPContactListener contactListener) {
    }

    @Override
    public void queryContactCount(CRPContactCountCallback callback) {
    }

    /**
     * Contacts are not stored, so queryContactCount never reports a count, and deleteContact with
     * any id raises no error.
     */
    @Override
    public void sendContact(CRPContactInfo contactInfo) {
    }

    @Override
    public void deleteContact(int contactId) {
    }

    @Override
    public void clearContact() {
    }

    @Override
    public void queryAvailableStorage(CRPAvailableStorageCallback callback) {
    }

    /**
     * The bitmap is neither compressed nor recycled here, so its lifetime stays entirely with the
     * caller. quality is not checked, and the transfer listener receives no progress or completion
     * event.
     */
    @Override
    public void sendContactAvatar(int contactId, Bitmap bitmap, int quality, CRPFileTransListener fileTransListener) {
    }

    @Override
    public void deleteContactAvatar(int contactId) {
    }

    @Override
    public void querySupportCustomFeatureList() {
    }

    @Override
    public void enableQuickResponses() {
    }

    @Override
    public void queryQuickResponsesCount() {
    }

    @Override
    public void setQuickResponsesListener(CRPQuickResponsesChangeListener quickResponsesChangeListener) {
    }

    @Override
    public void querySupportCustomGameList() {
    }

    @Override
    public void querySupportCustomTrainingList() {
    }

    @Override
    public void querySleepAction(int year) {
    }

    @Override
    public void setSleepActionChangeListener(CRPSleepActionChangeListener sleepActionChangeListener) {
    }

    @Override
    public void querySupportPhysiologcalPeriod() {
    }

    @Override
    public void querySupportStock() {
    }

    @Override
    public void setStockListener(CRPStockChangeListener stockChangeListener) {
    }

    @Override
    public void queryMuslimPrayerCalculationType() {
    }

    @Override
    public void setMuslimPrayerSettingListener(CRPMuslimPrayerSettingListener muslimPrayerSettingListener) {
    }

    @Override
    public void queryMuslimSavedName() {
    }

    @Override
    public void queryMuslimSavedPrayers() {
    }

    @Override
    public void queryMuslimPrayerNotification() {
    }

    @Override
    public void setMuslimNameListener(CRPMuslimNameListener muslimNameListener) {
    }

    @Override
    public void sendECGHeartRate(int heartRate) {
    }

    @Override
    public void sendBatterySaving(boolean enable) {
    }

    @Override
    public void setBatterySavingListener(CRPBatterySavingChangeListener batterySavingChangeListener) {
    }

    @Override
    public void queryBatterySaving() {
    }

    @Override
    public void queryWatchFaceLayout(CRPDeviceWatchFaceLayoutCallback callback) {
    }

    @Override
    public void sendWatchFaceLayout(CRPWatchFaceLayoutInfo watchFaceLayoutInfo) {
    }

    @Override
    public void startECGMeasure() {
    }

    @Override
    public void stopECGMeasure() {
    }

    /**
     * The listener and the measure type are dropped together, so neither affects later
     * startECGMeasure calls, and no ECG data is ever delivered.
     */
    @Override
    public void setECGChangeListener(CRPBleECGChangeListener ecgChangeListener, CRPEcgMeasureType measureType) {
    }

    @Override
    public void queryLastMeasureECGData() {
    }

    /**
     * The callback is never called, so code that enables SOS contacts only after support is
     * confirmed never reaches sendSOSContacts.
     */
    @Override
    public void querySupportSOS(CRPSOSCallabck callback) {
    }

    @Override
    public void sendSOSContacts(String contact1, String contact2) {
    }

    @Override
    public void querySOSContacts(CRPSOSContactsCallabck callback) {
    }

    @Override
    public void sendActivateRecording() {
    }

    @Override
    public void supportConnectConfirm(CRPConnectConfirmCallback callback) {

    }

    @Override
    public void queryJieliWatchFaceInfo(CRPJieliWatchFaceCallback callback) {

    }

    @Override
    public void queryWatchFaceList(CRPDeviceWatchFaceListCallback callback) {

    }

    /**
     * The callback, name and version are all ignored; no newer-version result is ever reported, so
     * an update prompt driven by this callback never appears.
     */
    @Override
    public void checkFirmwareVersion(CRPDeviceNewFirmwareVersionCallback callback,
                                     String watchFaceName, int version) {

    }

    @Override
    public void sendWatchFaceId(int watchFaceId) {

    }

    @Override
    public void abortWatchFace() {

    }

    /**
     * The watch face info is not read and the transfer listener gets no events. The watchFaceId is
     * not checked against anything, so duplicate or negative ids are accepted.
     */
    @Override
    public void sendWatchFace(CRPWatchFaceInfo watchFaceInfo,
                              CRPWatchFaceTransListener watchFaceTransListener, int watchFaceId) {

    }

    @Override
    public void queryWatchFaceOfID(int watchFaceId, CRPWatchFaceDetailsCallback watchFaceDetailsCallback) {

    }

    @Override
    public void deleteWatchFace(int watchFaceId, CRPWatchFaceDeleteCallback callback) {

    }

    /**
     * The time string is not parsed, so malformed or empty input causes no exception, unlike code
     * that would parse it.
     */
    @Override
    public void queryMenstrualForMonth(String time) {

    }

    @Override
    public void setPhysiologcalPeriodListener(CRPPhysiologcalPeriodListener physiologcalPeriodListener) {

    }

    @Override
    public void sendPhysiologcalPeriod(CRPPhysiologcalPeriodInfo physiologcalPeriodInfo) {

    }

    @Override
    public void queryPhysiologcalPeriod() {

    }

    @Override
    public void clearStock() {

    }

    @Override
    public void sendStock(CRPStockInfo stockInfo) {

    }

    @Override
    public void queryHistoryTimingHeartRate(CRPHistoryDay day) {

    }

    @Override
    public void queryHistoryGps() {

    }

    @Override
    public void queryTimingMeasureTempState(CRPTimingTempStateCallback callback) {

    }

    @Override
    public void setGpsChangeListener(CRPGpsChangeListener gpsChangeListener) {

    }

    @Override
    public void queryGpsDetail(int id) {

    }

    @Override
    public void syncTime() {

    }

    @Override
    public void queryTestModeState(CRPDeviceTestModeCallback callback) {

    }

    @Override
    public void sendTestTraining(CRPTestTrainingInfo testTrainingInfo) {

    }

    @Override
    public void queryTraining(int id) {

    }

    @Override
    public void queryHistoryTraining() {

    }

    @Override
    public void queryTrainingRealtimeData() {

    }

    @Override
    public void queryBrightness(CRPDeviceBrightnessCallback callback) {

    }

    @Override
    public void sendBrightness(int brightness) {

    }

    @Override
    public void sendMenstrualStartDay(String date) {

    }

    @Override
    public void sendMenstrualEndDay(String date) {

    }

    /**
     * Returns null on every call, so callers that read anything from the returned version must
     * check for null first or they throw NullPointerException.
     */
    @Override
    public CRPProtocolVersion getProtocolVersion() {

        return null;
    }

    @Override
    public void sendBreathingLight(boolean enable) {

    }

    @Override
    public void queryBreathingLight(CRPDeviceBreathingLightCallback callback) {

    }

    @Override
    public void sendWatchFaceBackground(CRPWatchFaceBackgroundInfo watchFaceBackgroundInfo,
                                        CRPFileTransListener fileTransListener) {

    }

    @Override
    public void enableContinueBloodOxygen() {

    }

    @Override
    public void disableContinueBloodOxygen() {

    }

    @Override
    public void queryContinueBloodOxygenState() {

    }

    @Override
    public void queryHistoryBloodOxygen() {

    }

    @Override
    public void queryTimingBloodOxygen(CRPBloodOxygenTimeType bloodOxygenTimeType) {

    }

    @Override
    public void queryTimingBloodOxygenMeasureState() {

    }

    @Override
    public void enableTimingMeasureBloodOxygen(int hour) {

    }

    @Override
    public void disableTimingMeasureBloodOxygen() {

    }

    /**
     * Returns false on every call, so a caller choosing between two ECG flows on this value always
     * takes the flow meant for false.
     */
    @Override
    public boolean isNewECGMeasurementVersion() {

        return false;
    }

    @Override
    public void queryWatchFaceDetail(CRPWatchFaceDetailsRequestInfo requestInfo, CRPWatchFaceDetailsCallback watchFaceDetailsCallback) {

    }

    @Override
    public void abortWatchFaceBackground() {
    }

    @Override
    public void checkSupportQuickContact(CRPContactConfigCallback callback) {
    }

    /**
     * The data array is not read, and the bond-state callback is never invoked, so no bonded state
     * is ever reported to the caller.
     */
    @Override
    public void createBond(byte[] data, CRPDeviceBondStateCallback callback) {
    }

    @Override
    public void deleteAlarm(int id) {
    }

    @Override
    public void deleteAllNewAlarm() {
    }

    @Override
    public void deleteElectronicCard(int id) {
    }

    @Override
    public void deleteNewAlarm(int id) {
    }

    @Override
    public void deleteStock(byte id) {
    }

    @Override
    public void disableTimingMeasureHeartRate() {
    }

    @Override
    public void disableTimingStress() {
    }

    /**
     * The interval is not checked, so zero or a negative value is accepted, and
     * disableTimingMeasureHeartRate after it has nothing to undo.
     */
    @Override
    public void enableTimingMeasureHeartRate(int interval) {
    }

    @Override
    public void enableTimingStress() {
    }

    @Override
    public void queryAllAlarm() {
    }

    @Override
    public void queryContactNumberSymbol(CRPContactNumberSymbolCallback callback) {
    }

    @Override
    public void queryElectronicCardCount(CRPElectronicCardCountCallback callback) {
    }

    @Override
    public void queryHistoryHeartRate() {
    }

    @Override
    public void queryLastDynamicRate(CRPHistoryDynamicRateType type) {
    }

    @Override
    public void queryMarketInfo(CRPMarketCallback callback) {
    }

    @Override
    public void queryMuslimTasbihSetting(CRPMuslimTasbihSettingCallback callback) {
    }

    /**
     * None of the arguments are read: a pageIndex past pageCount, negative values or a null
     * version are accepted, and the store callback is never called.
     */
    @Override
    public void queryLordanixWatchFaceStore(int id, String version, int feature, int pageCount, int pageIndex,
                                         CRPWatchFaceStoreCallback callback) {
    }

    @Override
    public void queryTapToWakeState(CRPTapToWakeCallback callback) {
    }

    @Override
    public void queryTimingStress(CRPStressDate date) {
    }

    @Override
    public void queryTimingStressState() {
    }

    @Override
    public void queryUIVersionCode(CRPDeviceUIVersionCodeCallback callback) {
    }

    /**
     * typeList is not iterated, so a null or empty list raises no exception; as above, the
     * callback is never called.
     */
    @Override
    public void queryWatchFaceStore(List<Integer> typeList, String version, int pageCount, int pageIndex,
                                    CRPWatchFaceStoreCallback callback) {
    }

    @Override
    public void queryWatchFaceStoreList(CRPWatchFaceStoreRequestInfo requestInfo, int pageIndex,
                                        CRPWatchFaceStoreCallback callback) {
    }

    @Override
    public void queryWatchFaceStoreTagList(CRPWatchFaceStoreRequestInfo requestInfo,
                                           CRPWatchFaceStoreTagCallback callback) {
    }

    @Override
    public void readDeviceRssi() {
    }

    @Override
    public void resetStockList(byte[] stockList) {
    }

    /**
     * Alarms are not stored, so queryAllAlarm finds none to report, and deleteAlarm or
     * deleteNewAlarm with an id that was never sent raises no error.
     */
    @Override
    public void sendAlarm(CRPAlarmInfo alarmInfo) {
    }

    @Override
    public void sendCheckUserInfo(boolean check, String userId, CRPCheckUserCallback callback) {
    }

    /**
     * The file is not opened, so a path that does not exist raises no exception, and the transfer
     * listener gets no events.
     */
    @Override
    public void sendEpoFile(File file, CRPEpoType epoType, CRPFileTransListener fileTransListener) {
    }

    @Override
    public void sendMuslimLocation(CRPMuslimLocationInfo locationInfo) {
    }

    @Override
    public void sendMuslimNameState(boolean enable, List<Integer> list) {
    }

    @Override
    public void sendMuslimPrayerCalculationType(CRPMuslimPrayerCalculationType calculationType) {
    }

    /**
     * The map is not iterated, so missing keys or null Boolean values cause no unboxing error
     * here.
     */
    @Override
    public void sendMuslimPrayerNotification(boolean enable, Map<CRPMuslimPrayerNotifcationType, Boolean> map) {
    }

    @Override
    public void sendMuslimPrayersState(boolean enable, List<Integer> list) {
    }

    @Override
    public void sendMuslimTasbihSetting(CRPMuslimTasbihSettingInfo tasbihSettingInfo) {
    }

    @Override
    public void sendNewAlarm(CRPAlarmInfo alarmInfo) {
    }

    @Override
    public void sendQuickResponses(CRPQuickResponsesDetailInfo detailInfo) {
    }

    @Override
    public void sendQuickView(boolean enable) {
    }

    @Override
    public void sendQuickViewTime(CRPPeriodTimeInfo periodTimeInfo) {
    }

    @Override
    public void sendStockPrice(CRPStockPriceInfo stockPriceInfo) {
    }

    @Override
    public void sendTapToWakeState(boolean enable) {
    }

    @Override
    public void setAlarmListener(CRPAlarmListener listener) {
    }

    /**
     * Like every listener setter here, this keeps no reference to its argument, so readDeviceRssi
     * never produces a reading, and the listener can be garbage collected once the caller drops
     * it.
     */
    @Override
    public void setDeviceRssiListener(CRPDeviceRssiListener listener) {
    }
}
