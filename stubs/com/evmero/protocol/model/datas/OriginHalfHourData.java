// Stand-in for com.evmero.protocol.model.datas.OriginHalfHourData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class OriginHalfHourData {
    private int halfHourSportDatas;
    private int halfHourRateDatas;
    private String date;
    private int halfHourBps;

    public OriginHalfHourData(java.util.ArrayList<com.evmero.protocol.model.datas.HalfHourRateData> p0, java.util.ArrayList p1, java.util.ArrayList p2, int p3) {
    }

    public int getHalfHourSportDatas() {
        return halfHourSportDatas;
    }

    public void setHalfHourSportDatas(int halfHourSportDatas) {
        this.halfHourSportDatas = halfHourSportDatas;
    }

    public int getHalfHourRateDatas() {
        return halfHourRateDatas;
    }

    public void setHalfHourRateDatas(int halfHourRateDatas) {
        this.halfHourRateDatas = halfHourRateDatas;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getHalfHourBps() {
        return halfHourBps;
    }

    public void setHalfHourBps(int halfHourBps) {
        this.halfHourBps = halfHourBps;
    }
}
