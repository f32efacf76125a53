// Stand-in for com.evmero.protocol.model.enums.EBPDetectStatus of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.enums;

public enum EBPDetectStatus {
    STATE_BP_BUSY, STATE_BP_NORMAL;
}
