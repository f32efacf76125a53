/*
 * Callback contract for device settings: units, time format, do-not-disturb, screen-on duration,
 * raise-to-wake and power saving. Most settings come in three forms. The ...Received and
 * ...Changed methods both carry the setting value, and onSet...Result carries the outcome of a
 * write.
 */
package com.lormeza.syncservice.sdk.interfaces;

import com.lormeza.syncservice.sdk.beans.settings.DNDSettingsBean;
import com.lormeza.syncservice.sdk.beans.settings.RaiseToWakeupSettingsBean;
import com.lormeza.syncservice.sdk.property.WizCommonResultCode;
import com.lormeza.syncservice.sdk.property.WizDistanceUnit;
import com.lormeza.syncservice.sdk.property.WizTemperatureUnit;
import com.lormeza.syncservice.sdk.property.WizTimeFormat;

public interface OnWizSettingListener {

    void onSetUnitResult(WizCommonResultCode setResult);

    void onUnitSettingReceived(WizTemperatureUnit tempUnit, WizDistanceUnit distUnit);

    void onUnitSettingChanged(WizTemperatureUnit tempUnit, WizDistanceUnit distUnit);

    void onSetTimeFormatResult(WizCommonResultCode setResult);

    void onTimeFormatReceived(WizTimeFormat timeFormat);

    void onTimeFormatChanged(WizTimeFormat timeFormat);

    /**
     * onSetDNDResult is overloaded: this form takes the DNDSettingsBean and the next takes a
     * WizCommonResultCode, so implementers must supply both.
     */
    void onSetDNDResult(DNDSettingsBean dndSettingsBean);

    void onSetDNDResult(WizCommonResultCode setResult);

    void onDNDSettingReceived(DNDSettingsBean settingsBean);

    void onDNDSettingChanged(DNDSettingsBean settingsBean);

    void onSetScreenOnDurationResult(WizCommonResultCode setResult);

    /**
     * The duration is a plain int, and this interface does not fix its unit.
     */
    void onScreenOnDurationReceived(int duration);

    void onScreenOnDurationChanged(int duration);

    void onSetRaiseToWakeupSettingResult(WizCommonResultCode wizCommonResultCode);

    /**
     * This overload takes a RaiseToWakeupSettingsBean instead of a result code, and both forms
     * must be implemented.
     */
    void onSetRaiseToWakeupSettingResult(RaiseToWakeupSettingsBean wearDetectionSettings);

    void onRaiseToWakeupSettingReceived(RaiseToWakeupSettingsBean raiseToWakeupSettings);

    void onRaiseToWakeupSettingChanged(RaiseToWakeupSettingsBean raiseToWakeupSettings);

    /**
     * Power saving has two parameterless callbacks, one per state, rather than a single
     * WizSwitchState.
     */
    void onPowerSavingModeEnabled();

    void onPowerSavingModeDisable();
}
