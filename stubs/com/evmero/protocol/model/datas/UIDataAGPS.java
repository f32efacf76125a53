// Stand-in for com.evmero.protocol.model.datas.UIDataAGPS of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class UIDataAGPS {
    private long timeStamp;
    private long fileLength;
    private int dataReceiveAddress;

    public UIDataAGPS(int p0, long p1, int p2, int p3, int p4, long p5) {
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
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
