// Stand-in for com.evmero.protocol.model.enums.EBPDetectModel of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.enums;

public enum EBPDetectModel {
    DETECT_MODEL_PRIVATE, DETECT_MODEL_PUBLIC;
}
