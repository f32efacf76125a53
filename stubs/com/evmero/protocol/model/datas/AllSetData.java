// Stand-in for com.evmero.protocol.model.datas.AllSetData of the watch vendor SDK (not available here): a plain model with the fields its callers use.
package com.evmero.protocol.model.datas;

public class AllSetData {
    private com.evmero.protocol.model.enums.EAllSetType type;
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;
    private int oprate;
    private com.evmero.protocol.model.enums.EAllSetStatus status;
    private int isOpen;

    public AllSetData() {
    }

    public AllSetData(com.evmero.protocol.model.enums.EAllSetType type, int startHour, int startMinute, int endHour, int endMinute, int oprate, com.evmero.protocol.model.enums.EAllSetStatus status, int isOpen) {
        this.type = type;
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
        this.oprate = oprate;
        this.status = status;
        this.isOpen = isOpen;
    }

    public com.evmero.protocol.model.enums.EAllSetType getType() {
        return type;
    }

    public void setType(com.evmero.protocol.model.enums.EAllSetType type) {
        this.type = type;
    }

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    public int getOprate() {
        return oprate;
    }

    public void setOprate(int oprate) {
        this.oprate = oprate;
    }

    public com.evmero.protocol.model.enums.EAllSetStatus getStatus() {
        return status;
    }

    public void setStatus(com.evmero.protocol.model.enums.EAllSetStatus status) {
        this.status = status;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    @Override
    public String toString() {
        return "AllSetData{" + "type=" + type + ", " + "startHour=" + startHour + ", " + "startMinute=" + startMinute + ", " + "endHour=" + endHour + ", " + "endMinute=" + endMinute + ", " + "oprate=" + oprate + ", " + "status=" + status + ", " + "isOpen=" + isOpen + "}";
    }
}
