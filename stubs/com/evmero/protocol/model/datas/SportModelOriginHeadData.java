// Stand-in for com.evmero.protocol.model.datas.SportModelOriginHeadData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class SportModelOriginHeadData {
    private String startTime;
    private int averRate;
    private String stopTime;
    private int oxsporttimes;
    private int crc;

    public SportModelOriginHeadData(Object p0, com.evmero.protocol.model.datas.TimeData p1, com.evmero.protocol.model.datas.TimeData p2, int p3, int p4, int p5, double p6, double p7, int p8, Object p9) {
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getAverRate() {
        return averRate;
    }

    public void setAverRate(int averRate) {
        this.averRate = averRate;
    }

    public String getStopTime() {
        return stopTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public int getOxsporttimes() {
        return oxsporttimes;
    }

    public void setOxsporttimes(int oxsporttimes) {
        this.oxsporttimes = oxsporttimes;
    }

    public int getCrc() {
        return crc;
    }

    public void setCrc(int crc) {
        this.crc = crc;
    }
}
