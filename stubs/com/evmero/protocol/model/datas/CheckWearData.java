// Stand-in for com.evmero.protocol.model.datas.CheckWearData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class CheckWearData {
    private com.evmero.protocol.model.enums.ECheckWear checkWearState;

    public CheckWearData() {
    }

    public com.evmero.protocol.model.enums.ECheckWear getCheckWearState() {
        return checkWearState;
    }

    public void setCheckWearState(com.evmero.protocol.model.enums.ECheckWear checkWearState) {
        this.checkWearState = checkWearState;
    }
}
