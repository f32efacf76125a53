// Stand-in for com.evmero.protocol.model.datas.LongSeatData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class LongSeatData {
    private int startHour;
    private int endMinute;
    private int endHour;
    private boolean open;
    private int startMinute;
    private int threshold;
    private com.evmero.protocol.model.enums.ELongSeatStatus status;

    public LongSeatData() {
    }

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public int getThreshold() {
        return threshold;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public com.evmero.protocol.model.enums.ELongSeatStatus getStatus() {
        return status;
    }

    public void setStatus(com.evmero.protocol.model.enums.ELongSeatStatus status) {
        this.status = status;
    }
}
