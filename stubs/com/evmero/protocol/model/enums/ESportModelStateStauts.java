// Stand-in for com.evmero.protocol.model.enums.ESportModelStateStauts of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.enums;

public enum ESportModelStateStauts {
    DEVICE_BUSY, DEVICE_FREE, DEVICE_HAD_START_BEFORE, UNKNOW;
}
