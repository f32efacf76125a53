// Stand-in for com.evmero.protocol.model.enums.EEcgDataType of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.enums;

public enum EEcgDataType {
    ALL, MANUALLY, AUTO;
}
