// Stand-in for com.caltenex.ble.conn.CRPBleConnection of the watch vendor SDK (not available here); members as its callers use them. There is no
// watch: every command is accepted and nothing answers.
package com.caltenex.ble.conn;

public interface CRPBleConnection {
    default void setConnectionStateListener(com.caltenex.ble.conn.listener.CRPBleConnectionStateListener listener) {}
    default void setA2DPConnectStateListener(com.caltenex.ble.conn.listener.CRPA2DPConnectStateListener listener) {}
    default void queryDeviceBattery() {}
    default void setDeviceBatteryListener(com.caltenex.ble.conn.listener.CRPDeviceBatteryListener listener) {}
    default void subscribeDeviceBattery() {}
    default void setStepChangeListener(com.caltenex.ble.conn.listener.CRPStepChangeListener listener) {}
    default void setHeartRateChangeListener(com.caltenex.ble.conn.listener.CRPHeartRateChangeListener listener) {}
    default void setSleepChangeListener(com.caltenex.ble.conn.listener.CRPSleepChangeListener listener) {}
    default void setChatListener(com.caltenex.ble.conn.listener.CRPChatChangeListener listener) {}
    default void sendChatQuestion(String question) {}
    default void sendChatResponse(String responseText, boolean startNewSession) {}
    default void sendChatError(com.caltenex.ble.conn.type.CRPChatErrorCode code) {}
    default void setTrainingListener(com.caltenex.ble.conn.listener.CRPTrainingChangeListener listener) {}
    default void sendTestBloodOxygen(java.util.List<com.caltenex.ble.conn.bean.CRPTestBloodOxygenInfo> list) {}
    default void sendTestSleep(com.caltenex.ble.conn.bean.CRPTestSleepInfo info) {}
    default void sendTestSteps(com.caltenex.ble.conn.bean.CRPStepInfo info) {}
    default void setBloodOxygenChangeListener(com.caltenex.ble.conn.listener.CRPBloodOxygenChangeListener listener) {}
    default void setTempChangeListener(com.caltenex.ble.conn.listener.CRPTempChangeListener listener) {}
    default void setBreathRateListener(com.caltenex.ble.conn.listener.CRPBreathRateChangeListener breathRateListener) {}
    default void syncStep() {}
    default void queryHistorySleep(com.caltenex.ble.conn.type.CRPHistoryDay day) {}
    default void queryHistoryStep(com.caltenex.ble.conn.type.CRPHistoryDay day) {}
    default void syncSleep() {}
    default void syncRemSleep() {}
    default void queryHistoryRemSleep(com.caltenex.ble.conn.type.CRPHistoryDay day) {}
    default boolean connect() { return false; }
    default void removeBond(com.caltenex.ble.conn.callback.CRPRemoveBondCallback callback) {}
    default void close() {}
    default void shutDown() {}
    default void reset() {}
    default void queryDeviceInfo(com.caltenex.ble.conn.callback.CRPDeviceInfoCallback callback) {}
    default void sendGoalSteps(int steps) {}
    default void queryGoalStep(com.caltenex.ble.conn.callback.CRPDeviceGoalStepCallback callback) {}
    default void queryDeviceVersion(com.caltenex.ble.conn.callback.CRPDeviceVersionCallback callback) {}
    default void queryFrimwareVersion(com.caltenex.ble.conn.callback.CRPDeviceFirmwareVersionCallback callback) {}
    default void sendUserMode() {}
    default void sendStepLength(byte length) {}
    default void sendTimeSystem(byte timeSystem) {}
    default void queryTimeSystem(com.caltenex.ble.conn.callback.CRPDeviceTimeSystemCallback callback) {}
    default void sendMetricSystem(byte metricSystem) {}
    default void queryMetricSystem(com.caltenex.ble.conn.callback.CRPDeviceMetricSystemCallback callback) {}
    default void sendTempUnit(byte tempUnit) {}
    default void queryTempUnit(com.caltenex.ble.conn.callback.CRPTempUnitCallback callback) {}
    default void sendUserInfo(com.caltenex.ble.conn.bean.CRPUserInfo userInfo) {}
    default void sendDominantHand(byte dominantHand) {}
    default void queryDominantHand(com.caltenex.ble.conn.callback.CRPDeviceDominantHandCallback callback) {}
    default void queryBtAddress(com.caltenex.ble.conn.callback.CRPBtAddressCallback callback) {}
    default void queryMaxHeartRate(com.caltenex.ble.conn.callback.CRPDeviceMaxHeartRateCallback callback) {}
    default void setMaxHeartRate(byte heartRate, boolean alert) {}
    default void queryMovementHeartRate() {}
    default void queryTimingMeasureHeartRate(com.caltenex.ble.conn.callback.CRPDeviceTimingMeasureHeartRateCallback callback) {}
    default void startMeasureOnceHeartRate() {}
    default void stopMeasureOnceHeartRate() {}
    default void startMeasureHrv() {}
    default void stopMeasureHrv() {}
    default void queryHrvMeasureInterval() {}
    default void queryHrv(int year, int month) {}
    default void queryHrvMeasureCount(int monthsBack) {}
    default void enableHrvMeasure(int intervalMinutes) {}
    default void disableHrvMeasure() {}
    default void setHrvChangeListener(com.caltenex.ble.conn.listener.CRPHrvChangeListener listener) {}
    default void querySupportNewHrv() {}
    default void startMeasureNewHrv() {}
    default void stopMeasureNewHrv() {}
    default void setNewHrvListener(com.caltenex.ble.conn.listener.CRPNewHrvChangeListener listener) {}
    default void queryHistoryNewHrv() {}
    default void sendDeviceLanguage(byte deviceLanguage) {}
    default void queryDeviceLanguage(com.caltenex.ble.conn.callback.CRPDeviceLanguageCallback callback) {}
    default void sendDeviceVersion(byte deviceVersion) {}
    default void checkUserID(String userID) {}
    default void queryHsDfuAddress(com.caltenex.ble.conn.callback.CRPDeviceDfuAddressCallback callback) {}
    default void startFindPhone() {}
    default void stopFindPhone() {}
    default void findDevice() {}
    default void setFindPhoneListener(com.caltenex.ble.conn.listener.CRPFindPhoneListener listener) {}
    default void sendGsensorCalibration() {}
    default void sendDrinkWaterReminder(com.caltenex.ble.conn.bean.CRPDrinkWaterPeriodInfo periodInfo) {}
    default void queryDrinkWaterReminderPeriod(com.caltenex.ble.conn.callback.CRPDeviceDrinkWaterPeriodCallback callback) {}
    default void sendSedentaryReminder(boolean enable) {}
    default void queryDoNotDistrubTime(com.caltenex.ble.conn.callback.CRPDevicePeriodTimeCallback callback) {}
    default void sendSedentaryReminderPeriod(com.caltenex.ble.conn.bean.CRPSedentaryReminderPeriodInfo periodInfo) {}
    default void querySedentaryReminderPeriod(com.caltenex.ble.conn.callback.CRPDeviceSedentaryReminderPeriodCallback callback) {}
    default void querySedentaryReminder(com.caltenex.ble.conn.callback.CRPDeviceSedentaryReminderCallback callback) {}
    default void queryOtherMessageState(com.caltenex.ble.conn.callback.CRPDeviceOtherMessageCallback callback) {}
    default void sendHandWashingReminder(com.caltenex.ble.conn.bean.CRPHandWashingPeriodInfo periodInfo) {}
    default void disableQuickResponses() {}
    default void queryHandWashingReminderPeriod(com.caltenex.ble.conn.callback.CRPDeviceHandWashingPeriodCallback callback) {}
    default void sendMessage(com.caltenex.ble.conn.bean.CRPMessageInfo messageInfo) {}
    default void queryMessageList(com.caltenex.ble.conn.callback.CRPMessageListCallback callback) {}
    default void querySleepTime(com.caltenex.ble.conn.callback.CRPSleepTimeCallback callback) {}
    default void sendSleepTime(byte startHour, byte startMinute) {}
    default void sendElectronicCard(com.caltenex.ble.conn.bean.CRPElectronicCardInfo cardInfo) {}
    default void queryElectronicCard(int requestType, com.caltenex.ble.conn.callback.CRPElectronicCardCallback callback) {}
    default void queryTestTrainingCount(com.caltenex.ble.conn.callback.CRPTestTrainingCountCallback callback) {}
    default void sendCurrentVolume(int currentVolume) {}
    default void sendMaxVolume(int maxVolume) {}
    default void startMeasureBloodOxygen() {}
    default void stopMeasureBloodOxygen() {}
    default void queryLast24HourBloodOxygen() {}
    default void startMeasureBloodPressure() {}
    default void stopMeasureBloodPressure() {}
    default void queryLast24HourBloodPressure() {}
    default void enableContinueBloodPressure() {}
    default void disableContinueBloodPressure() {}
    default void queryContinueBloodPressureState() {}
    default void queryHistoryBloodPressure() {}
    default void setBloodPressureChangeListener(com.caltenex.ble.conn.listener.CRPBloodPressureChangeListener bloodPressureChangeListener) {}
    default void startMeatureBreathRate() {}
    default void stopMeatureBreathRate() {}
    default void queryHistoryBreathRate() {}
    default void queryTimingBreathRate(com.caltenex.ble.conn.type.CRPHistoryDay day) {}
    default void enableTimingBreathRate() {}
    default void disableTimingBreathRate() {}
    default void queryTimingBreathRateState() {}
    default void startFirmwareUpgrade(boolean enableHsDfu, com.caltenex.ble.conn.listener.CRPBleFirmwareUpgradeListener listener) {}
    default void abortFirmwareUpgrade() {}
    default void queryDeviceDfuStatus(com.caltenex.ble.conn.callback.CRPDeviceDfuStatusCallback callback) {}
    default void queryDfuType(com.caltenex.ble.conn.callback.CRPDeviceDfuTypeCallback callback) {}
    default void enableHsDfu() {}
    default void startMeasureTemp() {}
    default void stopMeasureTemp() {}
    default void queryLast24HourTemp() {}
    default void disableContinueTemp() {}
    default void queryContinueTempState() {}
    default void enableContinueTemp() {}
    default void queryTimingMeasureTemp(com.caltenex.ble.conn.type.CRPTempTimeType requestType) {}
    default void enableTimingMeasureTemp() {}
    default void disableTimingMeasureTemp() {}
    default void startMeasureStress() {}
    default void stopMeasureStress() {}
    default void setStressListener(com.caltenex.ble.conn.listener.CRPStressListener stressListener) {}
    default void querySupportStress() {}
    default void queryHistoryStress() {}
    default void querySupportWatchFace(com.caltenex.ble.conn.callback.CRPDeviceSupportWatchFaceCallback callback) {}
    default void resetWorldClockList(byte[] worldClockList) {}
    default void sendWorldClock(com.caltenex.ble.conn.bean.CRPWorldClockInfo worldClockInfo) {}
    default void queryWorldClock(byte id) {}
    default void querySupportWorldClock() {}
    default void setWorldClockListener(com.caltenex.ble.conn.listener.CRPWorldClockListener listener) {}
    default void deleteWorldClock(byte id) {}
    default void sendDisplayTime(int displayTime) {}
    default void queryDisplayTime() {}
    default void setDisplayTimeListener(com.caltenex.ble.conn.listener.CRPDeviceDisplayTimeListener listener) {}
    default void sendTodayWeather(com.caltenex.ble.conn.bean.CRPTodayWeatherInfo weatherInfo) {}
    default void sendFutureWeather(com.caltenex.ble.conn.bean.CRPFutureWeatherInfo weatherInfo) {}
    default void sendLocalCity(String city) {}
    default void setWeatherChangeListener(com.caltenex.ble.conn.listener.CRPWeatherChangeListener listener) {}
    default void sendCallContactName(String name) {}
    default void setCallNumberListener(com.caltenex.ble.conn.listener.CRPCallNumberListener listener) {}
    default void setPhoneOperationListener(com.caltenex.ble.conn.listener.CRPPhoneOperationListener listener) {}
    default void sendA2DPState(com.caltenex.ble.conn.listener.CRPA2DPConnectStateListener.A2DPConnectState state) {}
    default void queryA2DPState() {}
    default void sendSongTitle(String songTitle) {}
    default void sendLyrics(String lyrics) {}
    default void sendCall0ffHook() {}
    default void setMusicPlayerState(byte playState) {}
    default void closeMusicControl() {}
    default void enterCameraView() {}
    default void exitCameraView() {}
    default void setCameraOperationListener(com.caltenex.ble.conn.listener.CRPCameraOperationListener listener) {}
    default void sendBoundVibration() {}
    default void startMovement(byte movementType) {}
    default void setMovementState(byte state) {}
    default void setMovementStateListener(com.caltenex.ble.conn.listener.CRPMovementStateListener listener) {}
    default void sendDisplayWatchFace(byte watchFace) {}
    default void queryDisplayWatchFace() {}
    default void setDisplayWatchFaceListener(com.caltenex.ble.conn.listener.CRPDisplayWatchFaceListener listener) {}
    default void setMtu(com.caltenex.ble.conn.callback.CRPMtuChangeCallback callback, int mtu) {}
    default void queryQuickResponses(byte count) {}
    default void queryQuickViewTime(com.caltenex.ble.conn.callback.CRPDevicePeriodTimeCallback callback) {}
    default void sendDislpayDeviceFunction(com.caltenex.ble.conn.bean.CRPFunctionInfo functionInfo) {}
    default void queryDisplayDeviceFunction(com.caltenex.ble.conn.callback.CRPDeviceFunctionCallback callback) {}
    default void queryDeviceSupportFunction(com.caltenex.ble.conn.callback.CRPDeviceFunctionCallback callback) {}
    default void queryTodayHeartRate(int dayOffset) {}
    default void setCalendarEventListener(com.caltenex.ble.conn.listener.CRPCalendarEventListener calendarEventListener) {}
    default void sendCalendarEvent(com.caltenex.ble.conn.bean.CRPCalendarEventInfo calendarEventInfo) {}
    default void queryCalendarEvent(int type) {}
    default void deleteCalendarEvent(int id) {}
    default void clearCalendarEvent() {}
    default void querySupportCalendarEvent() {}
    default void sendCalendarEventReminderTime(boolean enable, int reminderTime) {}
    default void queryCalendarEventReminderTime() {}
    default void queryQuickView(com.caltenex.ble.conn.callback.CRPDeviceQuickViewCallback callback) {}
    default void sendOtherMessageState(boolean enable) {}
    default void sendDoNotDistrubTime(com.caltenex.ble.conn.bean.CRPPeriodTimeInfo periodTimeInfo) {}
    default void startBreathingTraining(com.caltenex.ble.conn.bean.CRPBreathingTrainingInfo breathingTrainingInfo) {}
    default void queryVibrationStrength(com.caltenex.ble.conn.callback.CRPVibrationStrengthCallback callback) {}
    default void sendVibrationStrength(com.caltenex.ble.conn.type.CRPVibrationStrength vibrationStrength) {}
    default void sendTestDayHeartRate(com.caltenex.ble.conn.bean.CRPTestDayHeartRateInfo dayHeartRateInfo) {}
    default void sendTestDayActivityTime(com.caltenex.ble.conn.bean.CRPTestDayActicityTimeInfo dayActicityTimeInfo) {}
    default void startMeasureDynamicRate() {}
    default void stopMeasureDynamicRtae() {}
    default void sendTestDaySteps(com.caltenex.ble.conn.bean.CRPTestDayStepsInfo dayStepsInfo) {}
    default void sendTestDayCalories(com.caltenex.ble.conn.bean.CRPTestDayCaloriesInfo dayCaloriesInfo) {}
    default void sendTrainingDays(com.caltenex.ble.conn.bean.CRPTrainingDayInfo dayInfo) {}
    default void queryTrainingDay(com.caltenex.ble.conn.callback.CRPTrainingDayGoalsCallback callback) {}
    default void sendPillReminder(com.caltenex.ble.conn.bean.CRPPillReminderInfo pillReminderInfo) {}
    default void deletePillReminder(int id) {}
    default void clearPillReminder() {}
    default void queryPillReminder(com.caltenex.ble.conn.callback.CRPPillReminderCallback callback) {}
    default void sendElectronicCardList(java.util.List<Integer> list) {}
    default void sendCustomKey(com.caltenex.ble.conn.bean.CRPCustomKeyInfo customKeyInfo) {}
    default void setCustomKeyListener(com.caltenex.ble.conn.listener.CRPCustomKeyChangeListener customKeyChangeListener) {}
    default void queryTrainingDayGoals(com.caltenex.ble.conn.callback.CRPTrainingDayGoalsCallback callback) {}
    default void sendTrainingDayGoals(com.caltenex.ble.conn.bean.CRPDailyGoalsInfo goalsInfo) {}
    default void sendDailyGoals(com.caltenex.ble.conn.bean.CRPDailyGoalsInfo goalsInfo) {}
    default void queryDailyGoals(com.caltenex.ble.conn.callback.CRPDailyGoalsCallback callback) {}
    default void queryStepsCategory(com.caltenex.ble.conn.type.CRPCategoryHistoryDay day) {}
    default void queryCaloriesCategory(com.caltenex.ble.conn.type.CRPCategoryHistoryDay day) {}
    default void queryDistanceCategory(com.caltenex.ble.conn.type.CRPCategoryHistoryDay historyDay) {}
    default void setStepsCategoryListener(com.caltenex.ble.conn.listener.CRPStepsCategoryChangeListener stepsCategoryChangeListener) {}
    default void setCaloriesCategoryListener(com.caltenex.ble.conn.listener.CRPCaloriesCategoryChangeListener caloriesCategoryChangeListener) {}
    default void setDistanceCategoryListener(com.caltenex.ble.conn.listener.CRPDistanceCategoryChangeListener distanceCategoryChangeListener) {}
    default void setContactListener(com.caltenex.ble.conn.listener.CRPContactListener contactListener) {}
    default void queryContactCount(com.caltenex.ble.conn.callback.CRPContactCountCallback callback) {}
    default void sendContact(com.caltenex.ble.conn.bean.CRPContactInfo contactInfo) {}
    default void deleteContact(int contactId) {}
    default void clearContact() {}
    default void queryAvailableStorage(com.caltenex.ble.conn.callback.CRPAvailableStorageCallback callback) {}
    default void sendContactAvatar(int contactId, android.graphics.Bitmap bitmap, int quality, com.caltenex.ble.conn.listener.CRPFileTransListener fileTransListener) {}
    default void deleteContactAvatar(int contactId) {}
    default void querySupportCustomFeatureList() {}
    default void enableQuickResponses() {}
    default void queryQuickResponsesCount() {}
    default void setQuickResponsesListener(com.caltenex.ble.conn.listener.CRPQuickResponsesChangeListener quickResponsesChangeListener) {}
    default void querySupportCustomGameList() {}
    default void querySupportCustomTrainingList() {}
    default void querySleepAction(int year) {}
    default void setSleepActionChangeListener(com.caltenex.ble.conn.listener.CRPSleepActionChangeListener sleepActionChangeListener) {}
    default void querySupportPhysiologcalPeriod() {}
    default void querySupportStock() {}
    default void setStockListener(com.caltenex.ble.conn.listener.CRPStockChangeListener stockChangeListener) {}
    default void queryMuslimPrayerCalculationType() {}
    default void setMuslimPrayerSettingListener(com.caltenex.ble.conn.listener.CRPMuslimPrayerSettingListener muslimPrayerSettingListener) {}
    default void queryMuslimSavedName() {}
    default void queryMuslimSavedPrayers() {}
    default void queryMuslimPrayerNotification() {}
    default void setMuslimNameListener(com.caltenex.ble.conn.listener.CRPMuslimNameListener muslimNameListener) {}
    default void sendECGHeartRate(int heartRate) {}
    default void sendBatterySaving(boolean enable) {}
    default void setBatterySavingListener(com.caltenex.ble.conn.listener.CRPBatterySavingChangeListener batterySavingChangeListener) {}
    default void queryBatterySaving() {}
    default void queryWatchFaceLayout(com.caltenex.ble.conn.callback.CRPDeviceWatchFaceLayoutCallback callback) {}
    default void sendWatchFaceLayout(com.caltenex.ble.conn.bean.CRPWatchFaceLayoutInfo watchFaceLayoutInfo) {}
    default void startECGMeasure() {}
    default void stopECGMeasure() {}
    default void setECGChangeListener(com.caltenex.ble.conn.listener.CRPBleECGChangeListener ecgChangeListener, com.caltenex.ble.conn.type.CRPEcgMeasureType measureType) {}
    default void queryLastMeasureECGData() {}
    default void querySupportSOS(com.caltenex.ble.conn.callback.CRPSOSCallabck callback) {}
    default void sendSOSContacts(String contact1, String contact2) {}
    default void querySOSContacts(com.caltenex.ble.conn.callback.CRPSOSContactsCallabck callback) {}
    default void sendActivateRecording() {}
    default void supportConnectConfirm(com.caltenex.ble.conn.callback.CRPConnectConfirmCallback callback) {}
    default void queryJieliWatchFaceInfo(com.caltenex.ble.conn.callback.CRPJieliWatchFaceCallback callback) {}
    default void queryWatchFaceList(com.caltenex.ble.conn.callback.CRPDeviceWatchFaceListCallback callback) {}
    default void checkFirmwareVersion(com.caltenex.ble.conn.callback.CRPDeviceNewFirmwareVersionCallback callback, String watchFaceName, int version) {}
    default void sendWatchFaceId(int watchFaceId) {}
    default void abortWatchFace() {}
    default void sendWatchFace(com.caltenex.ble.conn.bean.CRPWatchFaceInfo watchFaceInfo, com.caltenex.ble.conn.listener.CRPWatchFaceTransListener watchFaceTransListener, int watchFaceId) {}
    default void queryWatchFaceOfID(int watchFaceId, com.caltenex.ble.conn.callback.CRPWatchFaceDetailsCallback watchFaceDetailsCallback) {}
    default void deleteWatchFace(int watchFaceId, com.caltenex.ble.conn.callback.CRPWatchFaceDeleteCallback callback) {}
    default void queryMenstrualForMonth(String time) {}
    default void setPhysiologcalPeriodListener(com.caltenex.ble.conn.listener.CRPPhysiologcalPeriodListener physiologcalPeriodListener) {}
    default void sendPhysiologcalPeriod(com.caltenex.ble.conn.bean.CRPPhysiologcalPeriodInfo physiologcalPeriodInfo) {}
    default void queryPhysiologcalPeriod() {}
    default void clearStock() {}
    default void sendStock(com.caltenex.ble.conn.bean.CRPStockInfo stockInfo) {}
    default void queryHistoryTimingHeartRate(com.caltenex.ble.conn.type.CRPHistoryDay day) {}
    default void queryHistoryGps() {}
    default void queryTimingMeasureTempState(com.caltenex.ble.conn.callback.CRPTimingTempStateCallback callback) {}
    default void setGpsChangeListener(com.caltenex.ble.conn.listener.CRPGpsChangeListener gpsChangeListener) {}
    default void queryGpsDetail(int id) {}
    default void syncTime() {}
    default void queryTestModeState(com.caltenex.ble.conn.callback.CRPDeviceTestModeCallback callback) {}
    default void sendTestTraining(com.caltenex.ble.conn.bean.CRPTestTrainingInfo testTrainingInfo) {}
    default void queryTraining(int id) {}
    default void queryHistoryTraining() {}
    default void queryTrainingRealtimeData() {}
    default void queryBrightness(com.caltenex.ble.conn.callback.CRPDeviceBrightnessCallback callback) {}
    default void sendBrightness(int brightness) {}
    default void sendMenstrualStartDay(String date) {}
    default void sendMenstrualEndDay(String date) {}
    default com.caltenex.ble.conn.type.CRPProtocolVersion getProtocolVersion() { return null; }
    default void sendBreathingLight(boolean enable) {}
    default void queryBreathingLight(com.caltenex.ble.conn.callback.CRPDeviceBreathingLightCallback callback) {}
    default void sendWatchFaceBackground(com.caltenex.ble.conn.bean.CRPWatchFaceBackgroundInfo watchFaceBackgroundInfo, com.caltenex.ble.conn.listener.CRPFileTransListener fileTransListener) {}
    default void enableContinueBloodOxygen() {}
    default void disableContinueBloodOxygen() {}
    default void queryContinueBloodOxygenState() {}
    default void queryHistoryBloodOxygen() {}
    default void queryTimingBloodOxygen(com.caltenex.ble.conn.type.CRPBloodOxygenTimeType bloodOxygenTimeType) {}
    default void queryTimingBloodOxygenMeasureState() {}
    default void enableTimingMeasureBloodOxygen(int hour) {}
    default void disableTimingMeasureBloodOxygen() {}
    default boolean isNewECGMeasurementVersion() { return false; }
    default void queryWatchFaceDetail(com.caltenex.ble.conn.bean.CRPWatchFaceDetailsRequestInfo requestInfo, com.caltenex.ble.conn.callback.CRPWatchFaceDetailsCallback watchFaceDetailsCallback) {}
    default void abortWatchFaceBackground() {}
    default void checkSupportQuickContact(com.caltenex.ble.conn.callback.CRPContactConfigCallback callback) {}
    default void createBond(byte[] data, com.caltenex.ble.conn.callback.CRPDeviceBondStateCallback callback) {}
    default void deleteAlarm(int id) {}
    default void deleteAllNewAlarm() {}
    default void deleteElectronicCard(int id) {}
    default void deleteNewAlarm(int id) {}
    default void deleteStock(byte id) {}
    default void disableTimingMeasureHeartRate() {}
    default void disableTimingStress() {}
    default void enableTimingMeasureHeartRate(int interval) {}
    default void enableTimingStress() {}
    default void queryAllAlarm() {}
    default void queryContactNumberSymbol(com.caltenex.ble.conn.callback.CRPContactNumberSymbolCallback callback) {}
    default void queryElectronicCardCount(com.caltenex.ble.conn.callback.CRPElectronicCardCountCallback callback) {}
    default void queryHistoryHeartRate() {}
    default void queryLastDynamicRate(com.caltenex.ble.conn.type.CRPHistoryDynamicRateType type) {}
    default void queryMarketInfo(com.caltenex.ble.conn.callback.CRPMarketCallback callback) {}
    default void queryMuslimTasbihSetting(com.caltenex.ble.conn.callback.CRPMuslimTasbihSettingCallback callback) {}
    default void queryLordanixWatchFaceStore(int id, String version, int feature, int pageCount, int pageIndex, com.caltenex.ble.conn.callback.CRPWatchFaceStoreCallback callback) {}
    default void queryTapToWakeState(com.caltenex.ble.conn.callback.CRPTapToWakeCallback callback) {}
    default void queryTimingStress(com.caltenex.ble.conn.type.CRPStressDate date) {}
    default void queryTimingStressState() {}
    default void queryUIVersionCode(com.caltenex.ble.conn.callback.CRPDeviceUIVersionCodeCallback callback) {}
    default void queryWatchFaceStore(java.util.List<Integer> typeList, String version, int pageCount, int pageIndex, com.caltenex.ble.conn.callback.CRPWatchFaceStoreCallback callback) {}
    default void queryWatchFaceStoreList(com.caltenex.ble.conn.bean.CRPWatchFaceStoreRequestInfo requestInfo, int pageIndex, com.caltenex.ble.conn.callback.CRPWatchFaceStoreCallback callback) {}
    default void queryWatchFaceStoreTagList(com.caltenex.ble.conn.bean.CRPWatchFaceStoreRequestInfo requestInfo, com.caltenex.ble.conn.callback.CRPWatchFaceStoreTagCallback callback) {}
    default void readDeviceRssi() {}
    default void resetStockList(byte[] stockList) {}
    default void sendAlarm(com.caltenex.ble.conn.bean.CRPAlarmInfo alarmInfo) {}
    default void sendCheckUserInfo(boolean check, String userId, com.caltenex.ble.conn.callback.CRPCheckUserCallback callback) {}
    default void sendEpoFile(java.io.File file, com.caltenex.ble.conn.type.CRPEpoType epoType, com.caltenex.ble.conn.listener.CRPFileTransListener fileTransListener) {}
    default void sendMuslimLocation(com.caltenex.ble.conn.bean.CRPMuslimLocationInfo locationInfo) {}
    default void sendMuslimNameState(boolean enable, java.util.List<Integer> list) {}
    default void sendMuslimPrayerCalculationType(com.caltenex.ble.conn.type.CRPMuslimPrayerCalculationType calculationType) {}
    default void sendMuslimPrayerNotification(boolean enable, java.util.Map<com.caltenex.ble.conn.type.CRPMuslimPrayerNotifcationType, Boolean> map) {}
    default void sendMuslimPrayersState(boolean enable, java.util.List<Integer> list) {}
    default void sendMuslimTasbihSetting(com.caltenex.ble.conn.bean.CRPMuslimTasbihSettingInfo tasbihSettingInfo) {}
    default void sendNewAlarm(com.caltenex.ble.conn.bean.CRPAlarmInfo alarmInfo) {}
    default void sendQuickResponses(com.caltenex.ble.conn.bean.CRPQuickResponsesDetailInfo detailInfo) {}
    default void sendQuickView(boolean enable) {}
    default void sendQuickViewTime(com.caltenex.ble.conn.bean.CRPPeriodTimeInfo periodTimeInfo) {}
    default void sendStockPrice(com.caltenex.ble.conn.bean.CRPStockPriceInfo stockPriceInfo) {}
    default void sendTapToWakeState(boolean enable) {}
    default void setAlarmListener(com.caltenex.ble.conn.listener.CRPAlarmListener listener) {}
    default void setDeviceRssiListener(com.caltenex.ble.conn.listener.CRPDeviceRssiListener listener) {}
    default void removeBond(com.caltenex.ble.conn.listener.CRPRemoveBondListener listener) {}
}
