// Stand-in for com.evmero.protocol.model.datas.KaaBaData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class KaaBaData {
    public KaaBaData() {
    }

    public void seteAllSetStatus(com.evmero.protocol.model.enums.EAllSetStatus p0) {

    }
}
