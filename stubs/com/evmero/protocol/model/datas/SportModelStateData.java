// Stand-in for com.evmero.protocol.model.datas.SportModelStateData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class SportModelStateData {
    private int sportModeType;
    private com.evmero.protocol.model.enums.ECheckWear oprateStauts;
    private com.evmero.protocol.model.enums.ESportModelStateStauts deviceStauts;

    public SportModelStateData() {
    }

    public int getSportModeType() {
        return sportModeType;
    }

    public void setSportModeType(int sportModeType) {
        this.sportModeType = sportModeType;
    }

    public com.evmero.protocol.model.enums.ECheckWear getOprateStauts() {
        return oprateStauts;
    }

    public void setOprateStauts(com.evmero.protocol.model.enums.ECheckWear oprateStauts) {
        this.oprateStauts = oprateStauts;
    }

    public com.evmero.protocol.model.enums.ESportModelStateStauts getDeviceStauts() {
        return deviceStauts;
    }

    public void setDeviceStauts(com.evmero.protocol.model.enums.ESportModelStateStauts deviceStauts) {
        this.deviceStauts = deviceStauts;
    }
}
