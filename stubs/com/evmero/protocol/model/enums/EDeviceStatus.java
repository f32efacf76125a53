// Stand-in for com.evmero.protocol.model.enums.EDeviceStatus of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.enums;

public enum EDeviceStatus {
    BUSY, CHARGING, CHARG_LOW, DETECT_AUTO_FIVE, DETECT_BP, DETECT_FTG, DETECT_HEART, DETECT_PPG, DETECT_SP, FREE, UNPASS_WEAR;
}
