// Stand-in for com.evmero.protocol.model.enums.EOprateStauts of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.enums;

public enum EOprateStauts {
    OPRATE_FAIL, OPRATE_SUCCESS, UNKNOW;
}
