// Stand-in for com.caltenex.dfu.FirmwareTransfer of the watch vendor SDK (not available here); only the members its callers use.
package com.caltenex.dfu;

public class FirmwareTransfer {
    private int packetSize;
    private int connection;
    private int packetCount;
    private int firmwareData;
    private int timeoutCount;
    private int maxTimeoutCount;

    public int getPacketSize() {
        return packetSize;
    }

    public void setPacketSize(int packetSize) {
        this.packetSize = packetSize;
    }

    public int getConnection() {
        return connection;
    }

    public void setConnection(int connection) {
        this.connection = connection;
    }

    public int getPacketCount() {
        return packetCount;
    }

    public void setPacketCount(int packetCount) {
        this.packetCount = packetCount;
    }

    public int getFirmwareData() {
        return firmwareData;
    }

    public void setFirmwareData(int firmwareData) {
        this.firmwareData = firmwareData;
    }

    public int getTimeoutCount() {
        return timeoutCount;
    }

    public void setTimeoutCount(int timeoutCount) {
        this.timeoutCount = timeoutCount;
    }

    public int getMaxTimeoutCount() {
        return maxTimeoutCount;
    }

    public void setMaxTimeoutCount(int maxTimeoutCount) {
        this.maxTimeoutCount = maxTimeoutCount;
    }

    public void onError(int p0) {

    }
}
