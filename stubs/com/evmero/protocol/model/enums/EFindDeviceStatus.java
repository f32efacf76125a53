// Stand-in for com.evmero.protocol.model.enums.EFindDeviceStatus of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.enums;

public enum EFindDeviceStatus {
    CLOSE_FAIL, CLOSE_SUCCESS, OPEN_FAIL, OPEN_SUCCESS, READ_FAIL, READ_SUCCESS, UNKONW;
}
