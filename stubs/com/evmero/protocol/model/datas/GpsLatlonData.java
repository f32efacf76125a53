// Stand-in for com.evmero.protocol.model.datas.GpsLatlonData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class GpsLatlonData {
    private com.evmero.protocol.model.enums.EAllSetStatus allSetStatus;

    public GpsLatlonData() {
    }

    public com.evmero.protocol.model.enums.EAllSetStatus getAllSetStatus() {
        return allSetStatus;
    }

    public void setAllSetStatus(com.evmero.protocol.model.enums.EAllSetStatus allSetStatus) {
        this.allSetStatus = allSetStatus;
    }
}
