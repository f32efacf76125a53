// Stand-in for com.evmero.protocol.model.enums.EContactOpt of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.enums;

public enum EContactOpt {
    DELETE, MOVE, SETTING, SETTING_SOS;
}
