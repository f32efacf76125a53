// Stand-in for com.evmero.protocol.model.enums.EScreenLight of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.enums;

public enum EScreenLight {
    READ_FAIL, READ_SUCCESS, SETTING_FAIL, SETTING_SUCCESS, UNKONW;
}
