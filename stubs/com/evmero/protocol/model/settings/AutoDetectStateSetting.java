// Stand-in for com.evmero.protocol.model.settings.AutoDetectStateSetting of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.settings;

public class AutoDetectStateSetting {
    private com.evmero.protocol.model.enums.EFunctionStatus spo2h24Hour;

    public com.evmero.protocol.model.enums.EFunctionStatus getSpo2h24Hour() {
        return spo2h24Hour;
    }

    public void setSpo2h24Hour(com.evmero.protocol.model.enums.EFunctionStatus spo2h24Hour) {
        this.spo2h24Hour = spo2h24Hour;
    }
}
