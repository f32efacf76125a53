// Stand-in for com.evmero.protocol.model.enums.ECountDownStatus of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.enums;

public enum ECountDownStatus {
    COUNT_END, COUNT_ING, COUNT_READ, COUNT_SETTING;
}
