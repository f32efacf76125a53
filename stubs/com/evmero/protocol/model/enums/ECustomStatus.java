// Stand-in for com.evmero.protocol.model.enums.ECustomStatus of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.enums;

public enum ECustomStatus {
    READ_SUCCESS, SETTING_SUCCESS, UNKNOW;
}
