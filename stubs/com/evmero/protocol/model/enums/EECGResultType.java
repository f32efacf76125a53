// Stand-in for com.evmero.protocol.model.enums.EECGResultType of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.enums;

public enum EECGResultType {
    DATA_FORM_APP, DATA_FORM_AUTO;
}
