// Stand-in for com.evmero.protocol.model.enums.ERenameError of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.enums;

public enum ERenameError {
    DEVICE_MODIFY_ERROR, LENGTH_1_18_ERROR;
}
