// Stand-in for com.evmero.protocol.model.datas.HeartData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class HeartData {
    private com.evmero.protocol.model.enums.EHeartStatus heartStatus;
    private int data;

    public HeartData() {
    }

    public com.evmero.protocol.model.enums.EHeartStatus getHeartStatus() {
        return heartStatus;
    }

    public void setHeartStatus(com.evmero.protocol.model.enums.EHeartStatus heartStatus) {
        this.heartStatus = heartStatus;
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
