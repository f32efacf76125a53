/*
 * Callback contract for weather: reading and writing the weather switch, and the outcome of a
 * weather write.
 */
package com.lormeza.syncservice.sdk.interfaces;

import com.lormeza.syncservice.sdk.property.WizCommonResultCode;
import com.lormeza.syncservice.sdk.property.WizSwitchState;

public interface OnWizWeatherListener {

    void onSetWeatherSwitchResult(WizCommonResultCode setResult);

    void onWeatherSwitchReceived(WizSwitchState wizSwitchState);

    void onSetWeatherResult(WizCommonResultCode setResult);
}
