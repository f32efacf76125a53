// Stand-in for com.evmero.protocol.model.enums.EAllSetType of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.enums;

public enum EAllSetType {
    SPO2H_NIGHT_AUTO_DETECT;
}
