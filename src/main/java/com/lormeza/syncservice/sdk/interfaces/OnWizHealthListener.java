package com.lormeza.syncservice.sdk.interfaces;

import com.lormeza.syncservice.sdk.beans.health.DrinkWaterRemindInfoBean;
import com.lormeza.syncservice.sdk.beans.health.HealthRecordInfoBean;
import com.lormeza.syncservice.sdk.beans.health.HrRemindInfoBean;
import com.lormeza.syncservice.sdk.beans.health.PressureRemindInfoBean;
import com.lormeza.syncservice.sdk.beans.health.SedentaryRemindInfoBean;
import com.lormeza.syncservice.sdk.beans.health.SleepRecordInfoBean;
import com.lormeza.syncservice.sdk.beans.health.Spo2DataInfoBean;
import com.lormeza.syncservice.sdk.beans.health.Spo2RemindInfoBean;
import com.lormeza.syncservice.sdk.property.WizCommonResultCode;
import com.lormeza.syncservice.sdk.property.WizHeartRateMeasuringStatus;
import com.lormeza.syncservice.sdk.property.WizSpo2MeasuringStatus;

/**
 * Today and history data use separate callbacks for each measurement, and all must be implemented
 * even if unused.
 */
public interface OnWizHealthListener {

    /**
     * Return the current heart rate measuring data.
     */
    void onHeartRateMeasuringDataReceived(WizHeartRateMeasuringStatus wizHeartRateMeasuringStatus, int heartRate);

    /**
     * Heart rate reports the outcome of a set request here and the stored setting through
     * onHeartRateSettingReceived; spo2, pressure, drink water and sedentary settings follow the
     * same pair pattern.
     */
    void onSetHeartRateSettingResult(WizCommonResultCode setResult);

    void onHeartRateSettingReceived(HrRemindInfoBean hrRemindInfo);

    /**
     * Return the Spo2 measuring data.
     * @param spo2 spo2 percent.
     */
    void onSpo2MeasuringDataReceived(WizSpo2MeasuringStatus wizSpo2MeasuringStatus, int spo2);

    /**
     * As with heart rate, the set result comes here and the current setting through
     * onSpo2SettingReceived.
     */
    void onSetSpo2SettingResult(WizCommonResultCode setResult);

    void onSpo2SettingReceived(Spo2RemindInfoBean spo2RemindInfo);

    /**
     * Return the history heart rate data.
     */
    void onHistoryHeartRateDataReceived(HealthRecordInfoBean healthRecordInfo);

    /**
     * Return the today heart rate data.
     */
    void onTodayHeartRateDataReceived(HealthRecordInfoBean healthRecordInfo);

    /**
     * Return the history pressure data.
     */
    void onHistoryPressureDataReceived(HealthRecordInfoBean healthRecordInfo);

    /**
     * Return the today pressure data.
     */
    void onTodayPressureDataReceived(HealthRecordInfoBean healthRecordInfo);

    /**
     * Pressure has both data callbacks and a setting pair, while sleep has only data callbacks.
     */
    void onSetPressureSettingResult(WizCommonResultCode setResult);

    void onPressureSettingReceived(PressureRemindInfoBean pressureRemindInfoBean);

    void onSetDrinkWaterRemindSettingResult(WizCommonResultCode setResult);

    void onDrinkWaterRemindSettingReceived(DrinkWaterRemindInfoBean drinkWaterRemindInfoBean);

    /**
     * Result of writing the sedentary reminder settings.
     */
    void onSetSedentarySettingResult(WizCommonResultCode setResult);

    void onSedentaryRemindSettingReceived(SedentaryRemindInfoBean sedentaryRemindInfoBean);

    /**
     * Return the history sleep data.
     */
    void onHistorySleepDataReceived(SleepRecordInfoBean sleepRecordInfo);

    /**
     * Return the today sleep data.
     */
    void onTodaySleepDataReceived(SleepRecordInfoBean sleepRecordInfo);

    /**
     * Return the history spo2 data.
     */
    void onHistorySpo2DataReceived(Spo2DataInfoBean spo2DataInfo);

    /**
     * Return the today spo2 data.
     */
    void onTodaySpo2DataReceived(Spo2DataInfoBean spo2DataInfo);

}
