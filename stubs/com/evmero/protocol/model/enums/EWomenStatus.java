// Stand-in for com.evmero.protocol.model.enums.EWomenStatus of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.enums;

public enum EWomenStatus {
    MENES, NONE, PREING, PREREADY, MAMAMI;
}
