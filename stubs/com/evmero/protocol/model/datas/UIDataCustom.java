// Stand-in for com.evmero.protocol.model.datas.UIDataCustom of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class UIDataCustom {
    private boolean isDefalutUI;
    private com.evmero.protocol.model.enums.EWatchUIElementType upTimeType;
    private int color888;
    private com.evmero.protocol.model.enums.EWatchUIElementPosition timePosition;
    private com.evmero.protocol.model.enums.EWatchUIElementType downTimeType;
    private long fileLength;
    private int dataReceiveAddress;

    public UIDataCustom(int p0, long p1, com.evmero.protocol.model.enums.EWatchUIType p2, int p3, com.evmero.protocol.model.enums.EWatchUIElementPosition p4, com.evmero.protocol.model.enums.EWatchUIElementType p5, com.evmero.protocol.model.enums.EWatchUIElementType p6, int p7, int p8, int p9, int p10) {
    }

    public boolean isIsDefalutUI() {
        return isDefalutUI;
    }

    public void setIsDefalutUI(boolean isDefalutUI) {
        this.isDefalutUI = isDefalutUI;
    }

    public com.evmero.protocol.model.enums.EWatchUIElementType getUpTimeType() {
        return upTimeType;
    }

    public void setUpTimeType(com.evmero.protocol.model.enums.EWatchUIElementType upTimeType) {
        this.upTimeType = upTimeType;
    }

    public int getColor888() {
        return color888;
    }

    public void setColor888(int color888) {
        this.color888 = color888;
    }

    public com.evmero.protocol.model.enums.EWatchUIElementPosition getTimePosition() {
        return timePosition;
    }

    public void setTimePosition(com.evmero.protocol.model.enums.EWatchUIElementPosition timePosition) {
        this.timePosition = timePosition;
    }

    public com.evmero.protocol.model.enums.EWatchUIElementType getDownTimeType() {
        return downTimeType;
    }

    public void setDownTimeType(com.evmero.protocol.model.enums.EWatchUIElementType downTimeType) {
        this.downTimeType = downTimeType;
    }

    public long getFileLength() {
        return fileLength;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    public int getDataReceiveAddress() {
        return dataReceiveAddress;
    }

    public void setDataReceiveAddress(int dataReceiveAddress) {
        this.dataReceiveAddress = dataReceiveAddress;
    }
}
