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
    private com.evmero.protocol.model.enums.EWatchUIType customUIType;

    public com.evmero.protocol.model.enums.EWatchUIType getCustomUIType() {
        return customUIType;
    }

    public UIDataCustom(int dataReceiveAddress, long fileLength, com.evmero.protocol.model.enums.EWatchUIType watchUIType, boolean defaultUi, com.evmero.protocol.model.enums.EWatchUIElementPosition timePosition, com.evmero.protocol.model.enums.EWatchUIElementType upTimeType, com.evmero.protocol.model.enums.EWatchUIElementType downTimeType, int field14to16, int field17to18, int color888, int lastValue) {
        this.dataReceiveAddress = dataReceiveAddress;
        this.fileLength = fileLength;
        this.customUIType = watchUIType;
        this.isDefalutUI = defaultUi;
        this.timePosition = timePosition;
        this.upTimeType = upTimeType;
        this.downTimeType = downTimeType;
        this.color888 = color888;
    }

    public boolean getIsDefalutUI() {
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
