// Stand-in for com.evmero.protocol.model.datas.LongSeatData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class LongSeatData {
    private byte startHour;
    private byte endMinute;
    private byte endHour;
    private boolean open;
    private byte startMinute;
    private byte threshold;
    private com.evmero.protocol.model.enums.ELongSeatStatus status;

    public LongSeatData() {
    }

    public byte getStartHour() {
        return startHour;
    }

    public void setStartHour(byte startHour) {
        this.startHour = startHour;
    }

    public byte getEndMinute() {
        return endMinute;
    }

    public void setEndMinute(byte endMinute) {
        this.endMinute = endMinute;
    }

    public byte getEndHour() {
        return endHour;
    }

    public void setEndHour(byte endHour) {
        this.endHour = endHour;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public byte getStartMinute() {
        return startMinute;
    }

    public void setStartMinute(byte startMinute) {
        this.startMinute = startMinute;
    }

    public byte getThreshold() {
        return threshold;
    }

    public void setThreshold(byte threshold) {
        this.threshold = threshold;
    }

    public com.evmero.protocol.model.enums.ELongSeatStatus getStatus() {
        return status;
    }

    public void setStatus(com.evmero.protocol.model.enums.ELongSeatStatus status) {
        this.status = status;
    }
}
