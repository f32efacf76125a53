// Stand-in for com.evmero.protocol.model.datas.OriginHalfHourData of the watch vendor SDK (not available here): one day's half-hour records as the packet reader builds them.
package com.evmero.protocol.model.datas;

import java.util.List;

public class OriginHalfHourData {
    private final List<HalfHourRateData> halfHourRateDatas;
    private final List<HalfHourBpData> halfHourBps;
    private final List<HalfHourSportData> halfHourSportDatas;
    private final int allStep;
    private String date;

    public OriginHalfHourData(List<HalfHourRateData> rates, List<HalfHourBpData> bps, List<HalfHourSportData> sports, int allStep) {
        this.halfHourRateDatas = rates;
        this.halfHourBps = bps;
        this.halfHourSportDatas = sports;
        this.allStep = allStep;
    }

    public List<HalfHourSportData> getHalfHourSportDatas() {
        return halfHourSportDatas;
    }

    public List<HalfHourRateData> getHalfHourRateDatas() {
        return halfHourRateDatas;
    }

    public List<HalfHourBpData> getHalfHourBps() {
        return halfHourBps;
    }

    public int getAllStep() {
        return allStep;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
