// Stand-in for com.evmero.protocol.model.enums.ECameraStatus of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.enums;

public enum ECameraStatus {
    CLOSE_FAIL, CLOSE_SUCCESS, OPEN_FALI, OPEN_SUCCESS, TAKEPHOTO_CAN, TAKEPHOTO_CAN_NOT, UNKONW;
}
