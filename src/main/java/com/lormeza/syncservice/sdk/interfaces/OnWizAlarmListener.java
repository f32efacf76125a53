package com.lormeza.syncservice.sdk.interfaces;

import com.lormeza.syncservice.sdk.beans.alarm.AlarmInfoBean;
import com.lormeza.syncservice.sdk.property.WizCommonResultCode;

/**
 * Alarm events use separate added, deleted, changed and received callbacks, each with one
 * AlarmInfoBean; set and delete results are also reported separately.
 */
public interface OnWizAlarmListener {

    /**
     * Reply notify when remote alarm added.
     */
    void onRemoteAlarmAdded(AlarmInfoBean info);

    void onRemoteAlarmDeleted(AlarmInfoBean info);

    /**
     * Return the max number of supported Alarm.
     */
    void onAlarmMaxNumberReceived(int maxNum);

    void onAlarmSetResult(WizCommonResultCode wizCommonResultCode);

    /**
     * Return all alarms one by one by request.
     */
    void onAlarmReceived(AlarmInfoBean alarmInfoBean);

    void onAlarmChanged(AlarmInfoBean alarmInfoBean);

    void onAlarmDeleteResult(WizCommonResultCode wizCommonResultCode);
}
