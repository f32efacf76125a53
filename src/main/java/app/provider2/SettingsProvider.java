/*
 * Mirrors the watch's display and unit settings on the phone, and passes screen-on time and
 * power-saving changes to app listeners. The constructor registers the instance with wizManager.
 * Each setting then has a Changed callback, a Received callback and sometimes result callbacks;
 * Changed and Received store the same value, and most result-code callbacks only log. The
 * temperature unit is written both to temperatureUnit and to the shared appState, so other holders
 * of appState see the latest value. SettingsHandler maps five message codes to wizManager getters
 * and runs them on its own looper.
 */
package app.provider2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.transsion.wearablelinksdk.listener.OnBatterySavingListener;
import com.transsion.wearablelinksdk.listener.OnBrightScreenTimeListener;
import com.lormeza.syncservice.sdk.WizManager;
import com.lormeza.syncservice.sdk.beans.settings.DNDSettingsBean;
import com.lormeza.syncservice.sdk.beans.settings.RaiseToWakeupSettingsBean;
import com.lormeza.syncservice.sdk.interfaces.OnWizSettingListener;
import com.lormeza.syncservice.sdk.property.WizCommonResultCode;
import com.lormeza.syncservice.sdk.property.WizDistanceUnit;
import com.lormeza.syncservice.sdk.property.WizTemperatureUnit;
import com.lormeza.syncservice.sdk.property.WizTimeFormat;

import annotation.NonNull;
import app.wiz.core.WizDeviceProvider;
import app.wiz.log.SleepDataStore;
import thread.HandlerThreadFactory;

public final class SettingsProvider implements OnWizSettingListener {

    private static final String KEY_SETTINGS = "ProviderSettings";

    public final WizManager wizManager;
    public final SettingsHandler handler;
    public final WizDeviceProvider appState;

    /**
     * Last do-not-disturb settings seen; null until a DND callback supplies a value.
     */
    public DNDSettingsBean dndSettings;
    /**
     * Last raise-to-wake settings seen; null until a raise-to-wake callback supplies a value.
     */
    public RaiseToWakeupSettingsBean raiseToWakeupSettings;

    /**
     * Receives every screen-on duration, whether pushed as a change or returned from a query; when
     * it is null, the value is only cached.
     */
    public OnBrightScreenTimeListener brightScreenTimeListener;
    /**
     * Called with true when power saving turns on and with false when it turns off; when it is
     * null, these events are only logged.
     */
    public OnBatterySavingListener batterySavingListener;

    /**
     * These defaults hold until the watch reports real values: Celsius, 0 for screen-on duration,
     * and 12-hour time.
     */
    public WizTemperatureUnit temperatureUnit = WizTemperatureUnit.WIZ_CELSIUS;
    public int screenOnDuration = 0;
    public WizTimeFormat timeFormat = WizTimeFormat.WIZ_TIME_FORMAT_12;

    /**
     * Message codes consumed by SettingsHandler; each one selects a single wizManager getter, and
     * the switch needs them to be distinct.
     */
    private static final int MSG_CHECK_TIMEFORMAT = 1283;

    private static final int MSG_CHECK_SCREENONDURATION = 1284;

    private static final int MSG_CHECK_NODISTURB_REMIND = 1281;

    private static final int MSG_CHECK_UPHAND_GESTURE = 1280;

    private static final int MSG_CHECK_UNIT = 1282;

    /**
     * The handler is assigned before registration, so it is already set when the first callback
     * can arrive.
     */
    public SettingsProvider(WizDeviceProvider appState, WizManager wizManager) {
        this.appState = appState;
        this.wizManager = wizManager;
        HandlerThread handlerThread = HandlerThreadFactory.create("SettingsHander");
        this.handler = new SettingsHandler(handlerThread.getLooper());
        wizManager.setDeviceSettingListener(this);
    }

    @Override
    public void onDNDSettingChanged(DNDSettingsBean dndSettingsBean) {
        SleepDataStore.logDebug(KEY_SETTINGS, " onDNDSettingChanged dndSettingsBean:" + dndSettingsBean);
        // A change pushed by the watch overwrites the cache just as a query answer does, so the
        // latest event of either kind wins.
        dndSettings = dndSettingsBean;
    }

    @Override
    public void onDNDSettingReceived(DNDSettingsBean dndSettingsBean) {
        SleepDataStore.logDebug(KEY_SETTINGS, " onDNDSettingReceived dndSettingsBean:" + dndSettingsBean);
        dndSettings = dndSettingsBean;
    }

    @Override
    public void onPowerSavingModeDisable() {
        SleepDataStore.logDebug(KEY_SETTINGS, "onPowerSavingModeDisable");
        if (batterySavingListener != null) {
            // The same listener method serves both directions; the boolean alone tells the
            // listener whether power saving is now on.
            batterySavingListener.onBatterSaving(false);
        }
    }

    @Override
    public void onPowerSavingModeEnabled() {
        SleepDataStore.logDebug(KEY_SETTINGS, "onPowerSavingModeEnabled");
        if (batterySavingListener != null) {
            batterySavingListener.onBatterSaving(true);
        }
    }

    @Override
    public void onRaiseToWakeupSettingChanged(RaiseToWakeupSettingsBean raiseToWakeupSettingsBean) {
        SleepDataStore.logDebug(KEY_SETTINGS, " onRaiseToWakeupSettingChanged raiseToWakeupSettingsBean:" + raiseToWakeupSettingsBean);
        raiseToWakeupSettings = raiseToWakeupSettingsBean;
    }

    @Override
    public void onRaiseToWakeupSettingReceived(RaiseToWakeupSettingsBean raiseToWakeupSettingsBean) {
        SleepDataStore.logDebug(KEY_SETTINGS, " onRaiseToWakeupSettingReceived raiseToWakeupSettingsBean:" + raiseToWakeupSettingsBean);
        raiseToWakeupSettings = raiseToWakeupSettingsBean;
    }

    @Override
    public void onScreenOnDurationChanged(int duration) {
        androidx.core.text.ProviderLog.debug(" onScreenOnDurationChanged duration:", duration, KEY_SETTINGS);
        // The value is cached before the listener is notified, so anything that reads
        // screenOnDuration during the callback sees the new value.
        screenOnDuration = duration;
        if (brightScreenTimeListener != null) {
            brightScreenTimeListener.onBrightScreenTime(duration);
        }
    }

    @Override
    public void onScreenOnDurationReceived(int duration) {
        androidx.core.text.ProviderLog.debug(" onScreenOnDurationReceived duration:", duration, KEY_SETTINGS);
        screenOnDuration = duration;
        if (brightScreenTimeListener != null) {
            brightScreenTimeListener.onBrightScreenTime(duration);
        }
    }

    @Override
    public void onSetDNDResult(DNDSettingsBean dndSettingsBean) {
        SleepDataStore.logDebug(KEY_SETTINGS, " onSetDNDResult dndSettingsBean:" + dndSettingsBean);
        // This overload keeps the cached DND settings when the bean is null instead of clearing
        // them; the result-code overload below only logs.
        if (dndSettingsBean != null) {
            dndSettings = dndSettingsBean;
        }
    }

    @Override
    public void onSetDNDResult(WizCommonResultCode result) {
        CommonResultLogger.logResult(" onSetDNDResult status:", result, KEY_SETTINGS);
    }

    @Override
    public void onSetRaiseToWakeupSettingResult(RaiseToWakeupSettingsBean status) {
        SleepDataStore.logDebug(KEY_SETTINGS, " onSetRaiseToWakeupSettingResult status:" + status);
        // A null result keeps the previous raise-to-wake settings instead of clearing them.
        if (status != null) {
            raiseToWakeupSettings = status;
        }
    }

    @Override
    public void onSetRaiseToWakeupSettingResult(WizCommonResultCode result) {
        CommonResultLogger.logResult(" onSetRaiseToWakeupSettingResult result:", result, KEY_SETTINGS);
    }

    @Override
    public void onSetScreenOnDurationResult(WizCommonResultCode result) {
        CommonResultLogger.logResult(" onSetScreenOnDurationResult result:", result, KEY_SETTINGS);
    }

    @Override
    public void onSetTimeFormatResult(WizCommonResultCode resultCode) {
        CommonResultLogger.logResult(" onSetTimeFormatResult result:", resultCode, KEY_SETTINGS);
    }

    @Override
    public void onSetUnitResult(WizCommonResultCode resultCode) {
        CommonResultLogger.logResult(" onSetUnitResult result:", resultCode, KEY_SETTINGS);
    }

    @Override
    public void onTimeFormatChanged(WizTimeFormat timeFormat) {
        SleepDataStore.logDebug(KEY_SETTINGS, " onTimeFormatChanged timeFormat:" + timeFormat);
        // The time format has no listener; the new value is only cached here and in
        // onTimeFormatReceived.
        this.timeFormat = timeFormat;
    }

    @Override
    public void onTimeFormatReceived(WizTimeFormat timeFormat) {
        SleepDataStore.logDebug(KEY_SETTINGS, " onTimeFormatReceived timeFormat:" + timeFormat);
        this.timeFormat = timeFormat;
    }

    @Override
    public void onUnitSettingChanged(WizTemperatureUnit temperature, WizDistanceUnit distanceUnit) {
        SleepDataStore.logDebug(KEY_SETTINGS, " onUnitSettingChanged temperature:" + temperature + " distanceUnit:" + distanceUnit);
        // Only the temperature unit is kept; the distance unit is logged and then dropped. Writing
        // to appState as well keeps the shared state in step with this field.
        temperatureUnit = temperature;
        appState.temperatureUnit = temperature;
    }

    @Override
    public void onUnitSettingReceived(WizTemperatureUnit temperature, WizDistanceUnit distance) {
        SleepDataStore.logDebug(KEY_SETTINGS, " onUnitSettingReceived temperature:" + temperature + ", distance:" + distance);
        temperatureUnit = temperature;
        appState.temperatureUnit = temperature;
    }

    /**
     * Runs on the looper passed in. Each case only logs and makes one wizManager getter call, and
     * codes without a case fall through the switch and are ignored.
     */
    public final class SettingsHandler extends Handler {
        public SettingsHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_CHECK_UPHAND_GESTURE: {
                    SleepDataStore.logDebug(KEY_SETTINGS, " MSG_CHECK_UPHAND_GESTURE");
                    wizManager.getRaiseToWakeupSetting();
                    break;
                }
                case MSG_CHECK_NODISTURB_REMIND: {
                    SleepDataStore.logDebug(KEY_SETTINGS, " MSG_CHECK_NODISTURB_REMIND");
                    wizManager.getDNDSetting();
                    break;
                }
                case MSG_CHECK_TIMEFORMAT: {
                    SleepDataStore.logDebug(KEY_SETTINGS, " MSG_CHECK_TIMEFORMAT");
                    wizManager.getTimeFormat();
                    break;
                }
                case MSG_CHECK_SCREENONDURATION: {
                    SleepDataStore.logDebug(KEY_SETTINGS, " MSG_CHECK_SCREENONDURATION");
                    wizManager.getScreenOnDuration();
                    break;
                }
                case MSG_CHECK_UNIT: {
                    SleepDataStore.logDebug(KEY_SETTINGS, " MSG_CHECK_UNIT");
                    wizManager.getUnitSetting();
                    break;
                }
            }
        }
    }
}
