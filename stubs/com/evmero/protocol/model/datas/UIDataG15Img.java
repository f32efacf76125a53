// Stand-in for com.evmero.protocol.model.datas.UIDataG15Img of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class UIDataG15Img {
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
