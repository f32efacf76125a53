// Stand-in for com.evmero.protocol.model.datas.ecg.FiveMinuteData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas.ecg;

public class FiveMinuteData {
    private com.evmero.protocol.model.datas.BloodComponent bloodComposition;
    private int[] heart;
    private int breath;
    private int sleep;
    private com.evmero.protocol.model.datas.ecg.Spo2hMinuteData spo2HMinuteData;
    private int[] sleepSport;
    private com.evmero.protocol.model.datas.ecg.SportFiveMinuteData sportFiveMinuteData;
    private int rate;
    private int bp;
    private int timeBean;
    private float bloodGlucose;
    private com.evmero.protocol.model.datas.ecg.HRVFiveMinuteData hrvFiveMinuteData;

    public FiveMinuteData() {
    }

    public FiveMinuteData(com.evmero.protocol.model.datas.TimeData p0, com.evmero.protocol.model.datas.ecg.SportFiveMinuteData p1) {
    }

    public com.evmero.protocol.model.datas.BloodComponent getBloodComposition() {
        return bloodComposition;
    }

    public void setBloodComposition(com.evmero.protocol.model.datas.BloodComponent bloodComposition) {
        this.bloodComposition = bloodComposition;
    }

    public int[] getHeart() {
        return heart;
    }

    public void setHeart(int[] heart) {
        this.heart = heart;
    }

    public int getBreath() {
        return breath;
    }

    public void setBreath(int breath) {
        this.breath = breath;
    }

    public int getSleep() {
        return sleep;
    }

    public void setSleep(int sleep) {
        this.sleep = sleep;
    }

    public com.evmero.protocol.model.datas.ecg.Spo2hMinuteData getSpo2HMinuteData() {
        return spo2HMinuteData;
    }

    public void setSpo2HMinuteData(com.evmero.protocol.model.datas.ecg.Spo2hMinuteData spo2HMinuteData) {
        this.spo2HMinuteData = spo2HMinuteData;
    }

    public int[] getSleepSport() {
        return sleepSport;
    }

    public void setSleepSport(int[] sleepSport) {
        this.sleepSport = sleepSport;
    }

    public com.evmero.protocol.model.datas.ecg.SportFiveMinuteData getSportFiveMinuteData() {
        return sportFiveMinuteData;
    }

    public void setSportFiveMinuteData(com.evmero.protocol.model.datas.ecg.SportFiveMinuteData sportFiveMinuteData) {
        this.sportFiveMinuteData = sportFiveMinuteData;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public int getBp() {
        return bp;
    }

    public void setBp(int bp) {
        this.bp = bp;
    }

    public int getTimeBean() {
        return timeBean;
    }

    public void setTimeBean(int timeBean) {
        this.timeBean = timeBean;
    }

    public float getBloodGlucose() {
        return bloodGlucose;
    }

    public void setBloodGlucose(float bloodGlucose) {
        this.bloodGlucose = bloodGlucose;
    }

    public com.evmero.protocol.model.datas.ecg.HRVFiveMinuteData getHrvFiveMinuteData() {
        return hrvFiveMinuteData;
    }

    public void setHrvFiveMinuteData(com.evmero.protocol.model.datas.ecg.HRVFiveMinuteData hrvFiveMinuteData) {
        this.hrvFiveMinuteData = hrvFiveMinuteData;
    }
}
