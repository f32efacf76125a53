// Stand-in for com.evmero.protocol.model.datas.UIDataServer of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class UIDataServer {
    private int binDataType;
    private long dataFileLength;
    private int imgCrcId;
    private int deviceAialShape;
    private int dataReceiveAddress;

    public UIDataServer(int p0, int p1, int p2, int p3, long p4, int p5, int p6, int p7, int p8) {
    }

    public int getBinDataType() {
        return binDataType;
    }

    public void setBinDataType(int binDataType) {
        this.binDataType = binDataType;
    }

    public long getDataFileLength() {
        return dataFileLength;
    }

    public void setDataFileLength(long dataFileLength) {
        this.dataFileLength = dataFileLength;
    }

    public int getImgCrcId() {
        return imgCrcId;
    }

    public void setImgCrcId(int imgCrcId) {
        this.imgCrcId = imgCrcId;
    }

    public int getDeviceAialShape() {
        return deviceAialShape;
    }

    public void setDeviceAialShape(int deviceAialShape) {
        this.deviceAialShape = deviceAialShape;
    }

    public int getDataReceiveAddress() {
        return dataReceiveAddress;
    }

    public void setDataReceiveAddress(int dataReceiveAddress) {
        this.dataReceiveAddress = dataReceiveAddress;
    }
}
