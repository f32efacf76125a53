// Stand-in for com.evmero.protocol.model.enums.EPwdStatus of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.enums;

public enum EPwdStatus {
    CHECK_AND_TIME_SUCCESS, CHECK_FAIL, CHECK_SUCCESS, READ_FAIL, READ_SUCCESS, SETTING_FAIL, SETTING_SUCCESS, UNKNOW;
}
