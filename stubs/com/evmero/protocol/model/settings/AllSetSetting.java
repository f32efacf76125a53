// Stand-in for com.evmero.protocol.model.settings.AllSetSetting of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.settings;

public class AllSetSetting {
    private int oprate;
    private com.evmero.protocol.model.enums.EAllSetType type;
    private int startHour;
    private int startMinute;
    private int endMinute;
    private int endHour;
    private int openState;

    public int getOprate() {
        return oprate;
    }

    public void setOprate(int oprate) {
        this.oprate = oprate;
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

    public int getOpenState() {
        return openState;
    }

    public void setOpenState(int openState) {
        this.openState = openState;
    }
}
