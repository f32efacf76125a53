// Stand-in for com.evmero.protocol.model.enums.ETimeMode of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.enums;

public enum ETimeMode {
    MODE_12, MODE_24;
}
