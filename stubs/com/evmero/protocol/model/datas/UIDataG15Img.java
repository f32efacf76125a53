// Stand-in for com.evmero.protocol.model.datas.UIDataG15Img of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class UIDataG15Img {
    private int imgType;

    public int getImgType() {
        return imgType;
    }

    private int crc;

    public int getCrc() {
        return crc;
    }

    private int lastValue;

    public int getLastValue() {
        return lastValue;
    }

    private long fileLengthLong;

    public long getFileLengthLong() {
        return fileLengthLong;
    }


    public UIDataG15Img() {
    }

    public UIDataG15Img(int dataReceiveAddress, int fileLength, int imgType, int crc, int lastValue, long fileLengthLong) {
        this.dataReceiveAddress = dataReceiveAddress;
        this.fileLength = fileLength;
        this.imgType = imgType;
        this.crc = crc;
        this.lastValue = lastValue;
        this.fileLengthLong = fileLengthLong;
    }

    private long fileLength;
    private int dataReceiveAddress;

    public UIDataG15Img(Object p0) {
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
