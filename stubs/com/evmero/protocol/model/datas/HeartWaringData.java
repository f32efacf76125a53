// Stand-in for com.evmero.protocol.model.datas.HeartWaringData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class HeartWaringData {
    private int heartLow;
    private boolean open;
    private int heartHigh;
    private com.evmero.protocol.model.enums.EHeartWaringStatus status;

    public HeartWaringData() {
    }

    public int getHeartLow() {
        return heartLow;
    }

    public void setHeartLow(int heartLow) {
        this.heartLow = heartLow;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public int getHeartHigh() {
        return heartHigh;
    }

    public void setHeartHigh(int heartHigh) {
        this.heartHigh = heartHigh;
    }

    public com.evmero.protocol.model.enums.EHeartWaringStatus getStatus() {
        return status;
    }

    public void setStatus(com.evmero.protocol.model.enums.EHeartWaringStatus status) {
        this.status = status;
    }
}
