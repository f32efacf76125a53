// Stand-in for com.evmero.protocol.model.enums.EHeartStatus of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.enums;

public enum EHeartStatus {
    STATE_HEART_BUSY, STATE_HEART_NORMAL, STATE_HEART_WEAR_ERROR, STATE_INIT;
}
