// Stand-in for com.evmero.protocol.model.enums.EFatigueStatus of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.enums;

public enum EFatigueStatus {
    CLOSE, NOT_SUPPORT, OPEN, UNKONW;
}
