// Stand-in for com.evmero.protocol.model.datas.FindDeviceData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class FindDeviceData {
    private com.evmero.protocol.model.enums.EFindDeviceStatus status;

    public FindDeviceData() {
    }

    public com.evmero.protocol.model.enums.EFindDeviceStatus getStatus() {
        return status;
    }

    public void setStatus(com.evmero.protocol.model.enums.EFindDeviceStatus status) {
        this.status = status;
    }
}
