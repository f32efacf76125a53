// Stand-in for com.evmero.protocol.model.enums.EAalarmStatus of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.enums;

public enum EAalarmStatus {
    READ_FAIL, READ_SUCCESS, SETTING_FAIL, SETTING_SUCCESS, UNKONW;
}
