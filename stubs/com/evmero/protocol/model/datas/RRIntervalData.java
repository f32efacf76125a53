// Stand-in for com.evmero.protocol.model.datas.RRIntervalData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class RRIntervalData {
    private int blockNumber;
    private int totalBlock;
    private int[] data;
    private com.evmero.protocol.model.datas.TimeData date;
    private int dayState;

    public RRIntervalData() {
    }

    public int getBlockNumber() {
        return blockNumber;
    }

    public void setBlockNumber(int blockNumber) {
        this.blockNumber = blockNumber;
    }

    public int getTotalBlock() {
        return totalBlock;
    }

    public void setTotalBlock(int totalBlock) {
        this.totalBlock = totalBlock;
    }

    public int[] getData() {
        return data;
    }

    public void setData(int[] data) {
        this.data = data;
    }

    public com.evmero.protocol.model.datas.TimeData getDate() {
        return date;
    }

    public void setDate(com.evmero.protocol.model.datas.TimeData date) {
        this.date = date;
    }

    public int getDayState() {
        return dayState;
    }

    public void setDayState(int dayState) {
        this.dayState = dayState;
    }
}
