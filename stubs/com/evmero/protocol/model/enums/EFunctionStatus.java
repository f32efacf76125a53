// Stand-in for com.evmero.protocol.model.enums.EFunctionStatus of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.enums;

public enum EFunctionStatus {
    SUPPORT, SUPPORT_CLOSE, SUPPORT_OPEN, UNKONW, UNSUPPORT;
}
