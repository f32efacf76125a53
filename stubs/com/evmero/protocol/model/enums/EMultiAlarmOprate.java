// Stand-in for com.evmero.protocol.model.enums.EMultiAlarmOprate of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.enums;

public enum EMultiAlarmOprate {
    ALARM_REPORT_DATE_ERROR, CLEAR_FAIL, DEVICE_ADD_ONE_TEXT_ALARM, DEVICE_DELETE_ONE_TEXT_ALARM, READ_FAIL, SETTING_FAIL,
    // the text alarm replies' successes (names chosen here)
    CLEAR_SUCCESS, SETTING_SUCCESS, READ_SUCCESS, DEVICE_UPDATE_ONE_TEXT_ALARM;
}
