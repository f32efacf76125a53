/*
 * Callback contract for menstrual tracking: a write result, the stored settings, and month data in
 * a MenstrualMonthDaysInfoBean.
 */
package com.lormeza.syncservice.sdk.interfaces;

import com.lormeza.syncservice.sdk.beans.menstrual.MenstrualMonthDaysInfoBean;
import com.lormeza.syncservice.sdk.property.WizCommonResultCode;
import com.lormeza.syncservice.sdk.property.WizSwitchState;

public interface OnWizMenstrualListener {

    void onSetMenstrualSettingResult(WizCommonResultCode setResult);

    /**
     * The settings arrive as three plain ints (circleDays, periodDays, reminderDays) plus a
     * WizSwitchState, not as a bean.
     */
    void onMenstrualSettingsReceived(int circleDays, int periodDays, int reminderDays, WizSwitchState wizSwitchState);

    void onMenstrualMonthDataReceived(MenstrualMonthDaysInfoBean menstrualMonthDaysInfoBean);
}
