// Stand-in for com.evmero.protocol.model.enums.ESPO2HStatus of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.enums;

public enum ESPO2HStatus {
    CLOSE, NOT_SUPPORT, OPEN, UNKONW;
}
