/*
 * Callback contract for daily activity: today's and history records arrive as ActivityInfoBean,
 * and the daily goal arrives as SportTargetBean.
 */
package com.lormeza.syncservice.sdk.interfaces;

import com.lormeza.syncservice.sdk.beans.activity.ActivityInfoBean;
import com.lormeza.syncservice.sdk.beans.activity.SportTargetBean;
import com.lormeza.syncservice.sdk.property.WizCommonResultCode;

public interface OnWizActivityListener {

    /**
     * Return today sport data.
     */
    void onTodayActivityDataReceived(ActivityInfoBean info);
    /**
     * Return history sport data.
     */
    void onHistoryActivityDataReceived(ActivityInfoBean info);

    void onDailyActivityGoalReceived(SportTargetBean info);

    /**
     * A goal write reports only a WizCommonResultCode, and the stored goal itself comes through
     * onDailyActivityGoalReceived.
     */
    void onSetDailyActivityGoalResult(WizCommonResultCode wizCommonResultCode);
}
