// Stand-in for com.evmero.protocol.model.datas.AllSetData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class AllSetData {
    private boolean isOpen;

    public AllSetData(int p0, int p1, int p2, int p3, int p4, int p5, com.evmero.protocol.model.enums.EAllSetStatus p6, int p7) {
    }

    public boolean isIsOpen() {
        return isOpen;
    }

    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }
}
