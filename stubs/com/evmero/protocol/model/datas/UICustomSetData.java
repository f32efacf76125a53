// Stand-in for com.evmero.protocol.model.datas.UICustomSetData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class UICustomSetData {
    private int color888;
    private com.evmero.protocol.model.enums.EWatchUIElementType upTimeType;
    private com.evmero.protocol.model.enums.EWatchUIElementPosition timePosition;
    private boolean defalutUI;
    private com.evmero.protocol.model.enums.EWatchUIElementType downTimeType;

    public UICustomSetData() {
    }

    public int getColor888() {
        return color888;
    }

    public void setColor888(int color888) {
        this.color888 = color888;
    }

    public com.evmero.protocol.model.enums.EWatchUIElementType getUpTimeType() {
        return upTimeType;
    }

    public void setUpTimeType(com.evmero.protocol.model.enums.EWatchUIElementType upTimeType) {
        this.upTimeType = upTimeType;
    }

    public com.evmero.protocol.model.enums.EWatchUIElementPosition getTimePosition() {
        return timePosition;
    }

    public void setTimePosition(com.evmero.protocol.model.enums.EWatchUIElementPosition timePosition) {
        this.timePosition = timePosition;
    }

    public boolean isDefalutUI() {
        return defalutUI;
    }

    public void setDefalutUI(boolean defalutUI) {
        this.defalutUI = defalutUI;
    }

    public com.evmero.protocol.model.enums.EWatchUIElementType getDownTimeType() {
        return downTimeType;
    }

    public void setDownTimeType(com.evmero.protocol.model.enums.EWatchUIElementType downTimeType) {
        this.downTimeType = downTimeType;
    }
}
