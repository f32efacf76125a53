// Stand-in for com.evmero.protocol.model.datas.AutoDetectStateData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class AutoDetectStateData {
    private com.evmero.protocol.model.enums.EFunctionStatus spo2h24Hour;
    private com.evmero.protocol.model.enums.ECustomStatus oprateType;

    public AutoDetectStateData() {
    }

    public com.evmero.protocol.model.enums.EFunctionStatus getSpo2h24Hour() {
        return spo2h24Hour;
    }

    public void setSpo2h24Hour(com.evmero.protocol.model.enums.EFunctionStatus spo2h24Hour) {
        this.spo2h24Hour = spo2h24Hour;
    }

    public com.evmero.protocol.model.enums.ECustomStatus getOprateType() {
        return oprateType;
    }

    public void setOprateType(com.evmero.protocol.model.enums.ECustomStatus oprateType) {
        this.oprateType = oprateType;
    }
}
