// Stand-in for com.evmero.protocol.model.enums.EWeatherOprateStatus of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.enums;

public enum EWeatherOprateStatus {
    READ_FAIL, READ_SUCCESS, SETTING_CONTENT_FAIL, SETTING_CONTENT_SUCCESS, SETTING_STATUS_FAIL, SETTING_STATUS_SUCCESS, UNKONW;
}
