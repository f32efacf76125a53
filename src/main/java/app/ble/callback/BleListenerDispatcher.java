/*
 * Fans BLE device events out to one registered listener per event family, and implements every
 * listener interface it declares. Each forwarding method reads its public listener field at call
 * time and calls the matching method on it. When that field is null, the method logs the name of
 * the setter that should have filled it, and the event is dropped rather than queued. The listener
 * fields, which callers assign directly, are the only per-event state. The notify methods and
 * onModeChange have no field and only log. Watch-face online status is routed through the mode
 * held by the WatchFaceState singleton.
 */
package app.ble.callback;

import android.os.Handler;
import android.os.Looper;

import app.log.LogUtils2;

import java.util.ArrayList;
import java.util.List;

import model.CancelListener;
import model.EcgAutoReportCallback;
import model.EcgCache;
import model.HeartRateData;
import model.NegativeClickListener;
import utedata.Bt3Info;
import model.SportSummary;
import model.StepDetail;

import watchface.WatchFaceState;

/**
 * Singleton callback dispatcher.
 * Stores registered listeners and forwards each event to them; when a
 * listener is missing, logs which setter was not called.
 */
public final class BleListenerDispatcher implements
        ConnectStateListener, FirmwareVersionListener, BleMarkerR, SimpleCallbackListener,
        BatteryListener, StepChangeListener, SleepChangeListener, HeartRateListener,
        BleMarkerB, ClickSurveyCallback, BleMarkerF0, BleMarkerC, BleMarkerT, BleMarkerD,
        CallSmsRemindListener, CameraListener, BleMarkerI, BleMarkerN, LanguageListener,
        ShortcutSwitchListener, BleMarkerF, ContactsSyncListener, MusicListener, BleMarkerQ,
        WatchFaceListener, BleMarkerG0, BleMarkerW, DeviceBt3Listener, MultiSportsListener,
        BleMarkerD0, BleMarkerA0, BleMarkerX, BleMarkerS, BleMarkerH, BleMarkerU {

    /**
     * A null value makes onConnectStateChange log the missing-setter warning and drop the state,
     * so connection changes are lost until a listener is assigned.
     */
    public ConnectStateListener connectStateListener;
    /**
     * Serves both the level and the charging event, so one assignment enables both and a null slot
     * drops both.
     */
    public BatteryListener batteryListener;
    /**
     * Receives both the version string and the version error, so one setter covers query success
     * and failure.
     */
    public FirmwareVersionListener firmwareVersionListener;
    public StepChangeListener stepListener;
    public SleepChangeListener sleepListener;
    public HeartRateListener heartRateListener;
    /**
     * Typed ClickSurveyCallback but carries all five oxygen events; its warning names the oxygen
     * setter.
     */
    public ClickSurveyCallback oxygenListener;
    /**
     * Target of eight multi-sport events, the largest group sharing one slot.
     */
    public MultiSportsListener multiSportsListener;
    /**
     * Shared by the combined remind flag and the separate call and SMS status events.
     */
    public CallSmsRemindListener callSmsListener;
    public ContactsSyncListener contactsListener;
    public LanguageListener languageListener;
    /**
     * Both shortcut events reach this slot as raw byte arrays.
     */
    public ShortcutSwitchListener shortcutListener;
    public CameraListener cameraListener;
    public MusicListener musicListener;
    public WatchFaceListener watchFaceListener;
    public SimpleCallbackListener simpleCallbackListener;
    /**
     * Receives both the Bt3Info data event and the status event.
     */
    public DeviceBt3Listener bt3Listener;

    public BleListenerDispatcher() {
        new Handler(Looper.getMainLooper());
    }

    /**
     * Null until the first getInstance call; it is public, so code can also read or replace it
     * directly.
     */
    public static BleListenerDispatcher instance;

    /**
     * Synchronized so that concurrent first calls create exactly one dispatcher. Later calls
     * return the same object, so listener fields assigned by one caller are seen by all.
     */
    public static synchronized BleListenerDispatcher getInstance() {
        if (instance == null) {
            instance = new BleListenerDispatcher();
        }
        return instance;
    }

    /**
     * A mode change the watch reports (packet 330401 gives 2). No listener slot takes it, so it is
     * only logged.
     */
    public void onModeChange(int mode) {
        LogUtils2.info("onModeChange " + mode);
    }

    @Override
    public void onBatteryCharging() {
        // The charging event carries no data and uses the same slot as the level event, so it is
        // dropped when no battery listener is set.
        if (this.batteryListener != null) {
            this.batteryListener.onBatteryCharging();
        } else {
            LogUtils2.errorNotCalled("UteBleConnection.setDeviceBatteryListener");
        }
    }

    @Override
    public void onBatteryLevel(int level) {
        // No range check happens here; whatever level the caller decoded reaches the listener
        // unchanged.
        if (this.batteryListener != null) {
            this.batteryListener.onBatteryLevel(level);
        } else {
            LogUtils2.errorNotCalled("UteBleConnection.setDeviceBatteryListener");
        }
    }

    @Override
    public void onBt3Data(boolean isChecked, Bt3Info data) {
        // Data and status for BT3 share one slot, so a missing listener logs the same setter name
        // for both.
        if (this.bt3Listener != null) {
            this.bt3Listener.onBt3Data(isChecked, data);
        } else {
            LogUtils2.errorNotCalled("UteBleConnection.setDeviceBt3Listener");
        }
    }

    @Override
    public void onBt3Status(int status, boolean isSet) {
        if (this.bt3Listener != null) {
            this.bt3Listener.onBt3Status(status, isSet);
        } else {
            LogUtils2.errorNotCalled("UteBleConnection.setDeviceBt3Listener");
        }
    }

    @Override
    public void onCallRemindStatus2(int status, boolean isSet) {
        // The call and SMS status events share the status-plus-isSet shape used by the other
        // setting callbacks, and all three remind events go to one slot.
        if (this.callSmsListener != null) {
            this.callSmsListener.onCallRemindStatus2(status, isSet);
        } else {
            LogUtils2.errorNotCalled("UteBleConnection.setCallSmsAppRemindListener");
        }
    }

    @Override
    public void onCallSmsRemind(boolean enabled) {
        if (this.callSmsListener != null) {
            this.callSmsListener.onCallSmsRemind(enabled);
        } else {
            LogUtils2.errorNotCalled("UteBleConnection.setCallSmsAppRemindListener");
        }
    }

    @Override
    public void onCameraStatus(int status, boolean isSet) {
        if (this.cameraListener != null) {
            this.cameraListener.onCameraStatus(status, isSet);
        } else {
            LogUtils2.errorNotCalled("UteBleConnection.setDeviceCameraListener");
        }
    }

    @Override
    public void onConnectStateChange(int state) {
        // Checks for null first, unlike its neighbours, but the outcome is the same: log when
        // unset, otherwise forward the state.
        if (this.connectStateListener == null) {
            LogUtils2.errorNotCalled("UteBleConnection.setConnectStateListener");
        } else {
            this.connectStateListener.onConnectStateChange(state);
        }
    }

    @Override
    public void onContactsSyncProgress(int progress) {
        if (this.contactsListener != null) {
            this.contactsListener.onContactsSyncProgress(progress);
        } else {
            LogUtils2.errorNotCalled("UteBleConnection.setContactsSyncListener");
        }
    }

    @Override
    public void onContactsSyncStatus(int status) {
        if (this.contactsListener != null) {
            this.contactsListener.onContactsSyncStatus(status);
        } else {
            LogUtils2.errorNotCalled("UteBleConnection.setContactsSyncListener");
        }
    }

    @Override
    public void onFirmwareVersion(String version) {
        // A null listener here means firmware query results vanish with only a log line; no retry
        // or buffering happens.
        if (this.firmwareVersionListener != null) {
            this.firmwareVersionListener.onFirmwareVersion(version);
        } else {
            LogUtils2.errorNotCalled("UteBleConnection.setDeviceFirmwareVersionListener");
        }
    }

    @Override
    public void onFirmwareVersionError() {
        if (this.firmwareVersionListener != null) {
            this.firmwareVersionListener.onFirmwareVersionError();
        } else {
            LogUtils2.errorNotCalled("UteBleConnection.setDeviceFirmwareVersionListener");
        }
    }

    @Override
    public void onHeartRateData(HeartRateData data) {
        // Six heart-rate events share this slot. This class does not check their order, so start,
        // data, list, sample and end are each forwarded independently, exactly as they arrive.
        if (this.heartRateListener != null) {
            this.heartRateListener.onHeartRateData(data);
        } else {
            LogUtils2.errorNotCalled("UteBleConnection.setHeartRateChangeListener");
        }
    }

    @Override
    public void onHeartRateEnd() {
        if (this.heartRateListener != null) {
            this.heartRateListener.onHeartRateEnd();
        } else {
            LogUtils2.errorNotCalled("UteBleConnection.setHeartRateChangeListener");
        }
    }

    @Override
    public void onHeartRateList(List<HeartRateData> data) {
        if (this.heartRateListener != null) {
            // The list object is handed over as is; an empty list is forwarded like any other.
            this.heartRateListener.onHeartRateList(data);
        } else {
            LogUtils2.errorNotCalled("UteBleConnection.setHeartRateChangeListener");
        }
    }

    @Override
    public void onHeartRateSample(EcgCache data) {
        if (this.heartRateListener != null) {
            this.heartRateListener.onHeartRateSample(data);
        } else {
            LogUtils2.errorNotCalled("UteBleConnection.setHeartRateChangeListener");
        }
    }

    @Override
    public void onHeartRateStart() {
        if (this.heartRateListener != null) {
            this.heartRateListener.onHeartRateStart();
        } else {
            LogUtils2.errorNotCalled("UteBleConnection.setHeartRateChangeListener");
        }
    }

    @Override
    public void onHeartRateStatus(int status, boolean isSet) {
        if (this.heartRateListener != null) {
            this.heartRateListener.onHeartRateStatus(status, isSet);
        } else {
            LogUtils2.errorNotCalled("UteBleConnection.setHeartRateChangeListener");
        }
    }

    @Override
    public void onLanguageQueried(int language, boolean result) {
        // Language events log their values before forwarding, so the log records each answer. For
        // example, language 5 with result true logs "onQueryCurrentLanguage result =true,language
        // =5". With no listener, only the warning is logged.
        if (this.languageListener == null) {
            LogUtils2.errorNotCalled("UteBleConnection.setDeviceLanguageListener");
        } else {
            LogUtils2.info("onQueryCurrentLanguage result =" + result + ",language =" + language);
            this.languageListener.onLanguageQueried(language, result);
        }
    }

    @Override
    public void onLanguageStatus(int language, boolean result) {
        // Uses a different log label from the query event, so the two kinds of answer can be told
        // apart in the log.
        if (this.languageListener == null) {
            LogUtils2.errorNotCalled("UteBleConnection.setDeviceLanguageListener");
        } else {
            LogUtils2.info("onDeviceLanguageStatus result =" + result + ",language =" + language);
            this.languageListener.onLanguageStatus(language, result);
        }
    }


    @Override
    public void onMultiSportsSummary(List<SportSummary> data) {
        // All eight multi-sport forwarders repeat this check, so a missing listener produces one
        // warning per incoming event. During a long sync, that can mean many warnings.
        if (this.multiSportsListener != null) {
            this.multiSportsListener.onMultiSportsSummary(data);
        } else {
            LogUtils2.errorNotCalled("UteBleConnection.setMultiSportsListener");
        }
    }

    @Override
    public void onMultiSportsStart() {
        if (this.multiSportsListener != null) {
            this.multiSportsListener.onMultiSportsStart();
        } else {
            LogUtils2.errorNotCalled("UteBleConnection.setMultiSportsListener");
        }
    }

    @Override
    public void onMultiSportsStatus(int sportType, int sportStatus, boolean isSet) {
        // Sport type, status and isSet pass straight through; no value is validated here.
        if (this.multiSportsListener != null) {
            this.multiSportsListener.onMultiSportsStatus(sportType, sportStatus, isSet);
        } else {
            LogUtils2.errorNotCalled("UteBleConnection.setMultiSportsListener");
        }
    }

    @Override
    public void onMultiSportsSwitch(boolean isSet) {
        if (this.multiSportsListener != null) {
            this.multiSportsListener.onMultiSportsSwitch(isSet);
        } else {
            LogUtils2.errorNotCalled("UteBleConnection.setMultiSportsListener");
        }
    }

    @Override
    public void onMultiSportsData(CancelListener data) {
        if (this.multiSportsListener != null) {
            this.multiSportsListener.onMultiSportsData(data);
        } else {
            LogUtils2.errorNotCalled("UteBleConnection.setMultiSportsListener");
        }
    }

    @Override
    public void onMultiSportsProgress(int elapsedTime, int heartRate, boolean isSet) {
        if (this.multiSportsListener != null) {
            this.multiSportsListener.onMultiSportsProgress(elapsedTime, heartRate, isSet);
        } else {
            LogUtils2.errorNotCalled("UteBleConnection.setMultiSportsListener");
        }
    }

    @Override
    public void onMultiSportsEnd() {
        if (this.multiSportsListener != null) {
            this.multiSportsListener.onMultiSportsEnd();
        } else {
            LogUtils2.errorNotCalled("UteBleConnection.setMultiSportsListener");
        }
    }

    @Override
    public void onMultiSportsList(boolean isFinish, int dataType, int size, List<NegativeClickListener> list) {
        // The list, its size and the finish flag pass through untouched; nothing here ties size to
        // the list length.
        if (this.multiSportsListener != null) {
            this.multiSportsListener.onMultiSportsList(isFinish, dataType, size, list);
        } else {
            LogUtils2.errorNotCalled("UteBleConnection.setMultiSportsListener");
        }
    }

    @Override
    public void onMusicStatus(int status, boolean isSet) {
        if (this.musicListener != null) {
            this.musicListener.onMusicStatus(status, isSet);
        } else {
            LogUtils2.errorNotCalled("UteBleConnection.setDeviceMusicListener");
        }
    }

    @Override
    public void onOxygenData(EcgAutoReportCallback ssResult) {
        // The oxygen forwarders deliver EcgAutoReportCallback results to the same slot, either
        // singly here or as a list in onOxygenList.
        if (this.oxygenListener != null) {
            this.oxygenListener.onOxygenData(ssResult);
        } else {
            LogUtils2.errorNotCalled("UteBleConnection.setOxygenChangeListener");
        }
    }

    @Override
    public void onOxygenEnd() {
        if (this.oxygenListener != null) {
            this.oxygenListener.onOxygenEnd();
        } else {
            LogUtils2.errorNotCalled("UteBleConnection.setOxygenChangeListener");
        }
    }

    @Override
    public void onOxygenStart() {
        if (this.oxygenListener != null) {
            this.oxygenListener.onOxygenStart();
        } else {
            LogUtils2.errorNotCalled("UteBleConnection.setOxygenChangeListener");
        }
    }

    @Override
    public void onOxygenStatus(int source, boolean isSet) {
        if (this.oxygenListener != null) {
            this.oxygenListener.onOxygenStatus(source, isSet);
        } else {
            LogUtils2.errorNotCalled("UteBleConnection.setOxygenChangeListener");
        }
    }

    @Override
    public void onOxygenList(List<EcgAutoReportCallback> list) {
        if (this.oxygenListener != null) {
            this.oxygenListener.onOxygenList(list);
        } else {
            LogUtils2.errorNotCalled("UteBleConnection.setOxygenChangeListener");
        }
    }

    @Override
    public void onShortcutData(boolean isChecked, byte[] bArr) {
        // The byte array is passed by reference rather than copied, so the listener sees the
        // caller's buffer.
        if (this.shortcutListener != null) {
            this.shortcutListener.onShortcutData(isChecked, bArr);
        } else {
            LogUtils2.errorNotCalled("UteBleConnection.setDeviceShortcutSwitchListener");
        }
    }

    @Override
    public void onShortcutSwitch(boolean isChecked, byte[] data) {
        if (this.shortcutListener != null) {
            this.shortcutListener.onShortcutSwitch(isChecked, data);
        } else {
            LogUtils2.errorNotCalled("UteBleConnection.setDeviceShortcutSwitchListener");
        }
    }

    @Override
    public void onSimpleResult(int result, boolean isEnd) {
        // Forwards the result code and end flag untouched; this listener is the only receiver of
        // these generic results.
        if (this.simpleCallbackListener != null) {
            this.simpleCallbackListener.onSimpleResult(result, isEnd);
        } else {
            LogUtils2.errorNotCalled("UteBleConnection.setSimpleCallbackListener");
        }
    }

    @Override
    public void onSleepData(ArrayList data) {
        // The raw ArrayList is not inspected, so its element types are whatever the sender put in.
        if (this.sleepListener != null) {
            this.sleepListener.onSleepData(data);
        } else {
            LogUtils2.errorNotCalled("UteBleConnection.setSleepChangeListener");
        }
    }

    @Override
    public void onSleepEnd() {
        if (this.sleepListener != null) {
            this.sleepListener.onSleepEnd();
        } else {
            LogUtils2.errorNotCalled("UteBleConnection.setSleepChangeListener");
        }
    }

    @Override
    public void onSleepStart() {
        if (this.sleepListener != null) {
            this.sleepListener.onSleepStart();
        } else {
            LogUtils2.errorNotCalled("UteBleConnection.setSleepChangeListener");
        }
    }

    @Override
    public void onSmsRemindStatus(int status, boolean isSet) {
        // SMS status goes to the call/SMS slot as well, so that slot must be set to receive it.
        if (this.callSmsListener != null) {
            this.callSmsListener.onSmsRemindStatus(status, isSet);
        } else {
            LogUtils2.errorNotCalled("UteBleConnection.setCallSmsAppRemindListener");
        }
    }

    @Override
    public void onStepData(ArrayList data) {
        // Step list, detail, start and end all share this slot, and their order is not checked.
        if (this.stepListener != null) {
            this.stepListener.onStepData(data);
        } else {
            LogUtils2.errorNotCalled("UteBleConnection.setStepChangeListener");
        }
    }

    @Override
    public void onStepDetail(StepDetail data) {
        if (this.stepListener != null) {
            this.stepListener.onStepDetail(data);
        } else {
            LogUtils2.errorNotCalled("UteBleConnection.setStepChangeListener");
        }
    }

    @Override
    public void onStepEnd() {
        if (this.stepListener != null) {
            this.stepListener.onStepEnd();
        } else {
            LogUtils2.errorNotCalled("UteBleConnection.setStepChangeListener");
        }
    }

    @Override
    public void onStepStart() {
        if (this.stepListener != null) {
            this.stepListener.onStepStart();
        } else {
            LogUtils2.errorNotCalled("UteBleConnection.setStepChangeListener");
        }
    }

    @Override
    public void onWatchFaceProgress(int progress) {
        // Progress is logged before forwarding; progress 40, for example, logs
        // "onWatchFaceCustomProgress progress =40".
        if (this.watchFaceListener == null) {
            LogUtils2.errorNotCalled("UteBleConnection.setWatchFaceCustomListener");
        } else {
            LogUtils2.info("onWatchFaceCustomProgress progress =" + progress);
            this.watchFaceListener.onWatchFaceProgress(progress);
        }
    }

    @Override
    public void onWatchFaceStatus(int status) {
        // Also reached from onWatchFaceOnlineStatus when the watch-face mode is 1, so the custom
        // listener then receives online statuses too.
        if (this.watchFaceListener == null) {
            LogUtils2.errorNotCalled("UteBleConnection.setWatchFaceCustomListener");
        } else {
            LogUtils2.info("onWatchFaceCustomStatus status =" + status);
            this.watchFaceListener.onWatchFaceStatus(status);
        }
    }

    // Events without a listener slot: only the missing-setter warning is logged.

    public void notifyBloodPressure() {
        LogUtils2.errorNotCalled("UteBleConnection.setBloodPressureChangeListener");
    }

    public void notifyBodyFat() {
        LogUtils2.errorNotCalled("UteBleConnection.setBodyFatChangeListener");
    }

    public void notifyBreathingRate() {
        LogUtils2.errorNotCalled("UteBleConnection.setBreathingRateChangeListener");
    }

    /**
     * Logs the same setter name as notifyBreathingRate, so the two events look identical in the
     * log.
     */
    public void notifyBreathingRateStatus() {
        LogUtils2.errorNotCalled("UteBleConnection.setBreathingRateChangeListener");
    }

    public void notifyCsbp() {
        LogUtils2.errorNotCalled("UteBleConnection.setCsbpChangeListener");
    }

    public void notifyDeviceAlarm() {
        LogUtils2.errorNotCalled("UteBleConnection.setDeviceAlarmListener");
    }

    public void notifyElbp() {
        LogUtils2.errorNotCalled("UteBleConnection.setElbpListener");
    }

    public void notifyMoodPressure() {
        LogUtils2.errorNotCalled("UteBleConnection.setMoodPressureListener");
    }

    public void notifyMultiSportTarget() {
        LogUtils2.errorNotCalled("UteBleConnection.setMultiSportTargetListener");
    }

    public void notifyDeviceLabelAlarm() {
        LogUtils2.errorNotCalled("UteBleConnection.setDeviceLabelAlarmListener");
    }

    public void notifyQuickReplySms() {
        LogUtils2.errorNotCalled("UteBleConnection.setQuickReplySmsListener");
    }

    public void notifyTemperature() {
        LogUtils2.errorNotCalled("UteBleConnection.setTemperatureChangeListener");
    }

    public void notifyTodayTarget() {
        LogUtils2.errorNotCalled("UteBleConnection.setTodayTargetListener");
    }

    /**
     * Mode 0 has no online listener; mode 1 forwards to the custom watch-face listener.
     */
    public void onWatchFaceOnlineStatus(int status) {
        // Reads the mode from the WatchFaceState singleton. Mode 0 logs the online-setter warning
        // and returns before the second check.
        if (WatchFaceState.getInstance().mode == 0) {
            LogUtils2.errorNotCalled("UteBleConnection.setWatchFaceOnlineListener");
            return;
        }
        // The mode is read again here. Any value other than 0 or 1 fails both checks, and the
        // status is dropped with no log.
        if (WatchFaceState.getInstance().mode == 1) {
            // Reuses the custom watch-face path. With mode 1 and status 2, this logs
            // "onWatchFaceCustomStatus status =2" and forwards 2, or logs the custom setter
            // warning if no watch-face listener is set.
            onWatchFaceStatus(status);
        }
    }
}
