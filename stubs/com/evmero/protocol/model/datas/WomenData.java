// Stand-in for com.evmero.protocol.model.datas.WomenData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class WomenData {
    private com.evmero.protocol.model.enums.EWomenOprateStatus oprateStatus;

    public WomenData(com.evmero.protocol.model.enums.EWomenOprateStatus p0) {
    }

    public com.evmero.protocol.model.enums.EWomenOprateStatus getOprateStatus() {
        return oprateStatus;
    }

    public void setOprateStatus(com.evmero.protocol.model.enums.EWomenOprateStatus oprateStatus) {
        this.oprateStatus = oprateStatus;
    }
}
