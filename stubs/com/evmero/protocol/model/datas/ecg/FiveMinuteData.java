// Stand-in for com.evmero.protocol.model.datas.ecg.FiveMinuteData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas.ecg;

public class FiveMinuteData {
    private int[] reserve;

    public int[] getReserve() {
        return reserve;
    }

    private int hrvType;

    public int getHrvType() {
        return hrvType;
    }

    private com.evmero.protocol.model.datas.ecg.Spo2hMinuteData spo2hMinuteData;

    public com.evmero.protocol.model.datas.ecg.Spo2hMinuteData getSpo2hMinuteData() {
        return spo2hMinuteData;
    }


    /** What the day reader parsed from one five-minute frame: PPG and ECG heart rates, breath, sleep, blood pressure, glucose. */
    public FiveMinuteData(com.evmero.protocol.model.datas.TimeData timeBean, com.evmero.protocol.model.datas.ecg.SportFiveMinuteData sportFiveMinuteData, int[] rate, int[] heart, int[] breath, int[] sleep, int[] bp, int bloodGlucose, com.evmero.protocol.model.datas.ecg.HRVFiveMinuteData hrvFiveMinuteData, com.evmero.protocol.model.datas.ecg.Spo2hMinuteData spo2hMinuteData) {
        this.timeBean = timeBean;
        this.sportFiveMinuteData = sportFiveMinuteData;
        this.rate = rate;
        this.heart = heart;
        this.breath = breath;
        this.sleep = sleep;
        this.bp = bp;
        this.bloodGlucose = bloodGlucose;
        this.hrvFiveMinuteData = hrvFiveMinuteData;
        this.spo2HMinuteData = spo2hMinuteData;
    }

    private com.evmero.protocol.model.datas.BloodComponent bloodComposition;
    private int[] heart;
    private int[] breath;
    private int[] sleep;
    private com.evmero.protocol.model.datas.ecg.Spo2hMinuteData spo2HMinuteData;
    private int[] sleepSport;
    private com.evmero.protocol.model.datas.ecg.SportFiveMinuteData sportFiveMinuteData;
    private int[] rate;
    private int[] bp;
    private com.evmero.protocol.model.datas.TimeData timeBean;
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

    public int[] getBreath() {
        return breath;
    }

    public void setBreath(int[] breath) {
        this.breath = breath;
    }

    public int[] getSleep() {
        return sleep;
    }

    public void setSleep(int[] sleep) {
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

    public int[] getRate() {
        return rate;
    }

    public void setRate(int[] rate) {
        this.rate = rate;
    }

    public int[] getBp() {
        return bp;
    }

    public void setBp(int[] bp) {
        this.bp = bp;
    }

    public com.evmero.protocol.model.datas.TimeData getTimeBean() {
        return timeBean;
    }

    public void setTimeBean(com.evmero.protocol.model.datas.TimeData timeBean) {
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
