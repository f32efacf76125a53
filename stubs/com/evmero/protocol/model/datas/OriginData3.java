// Stand-in for com.evmero.protocol.model.datas.OriginData3 of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class OriginData3 {
    private com.evmero.protocol.model.datas.BloodComponent bloodComposition;
    private int[] ppgs;
    private int[] hypoxiaTimes;
    private int[] oxygens;
    private int[] cardiacLoads;
    private int[] hrv5;
    private int[] ecgs;
    private int[] sleepStates;
    private double disValue;
    private int[] resRates;
    private int hrvType;
    private double calValue;
    private String date;
    private int sportValue;
    private int[] isHypoxias;
    private int[] rr50;
    private float bloodGlucose;
    private int stepValue;
    private int highValue;
    private int lowValue;
    private int[] corrects;
    private int[] apneaResults;
    private int wear;
    private int[] gesture;

    public OriginData3() {
    }

    public com.evmero.protocol.model.datas.BloodComponent getBloodComposition() {
        return bloodComposition;
    }

    public void setBloodComposition(com.evmero.protocol.model.datas.BloodComponent bloodComposition) {
        this.bloodComposition = bloodComposition;
    }

    public int[] getPpgs() {
        return ppgs;
    }

    public void setPpgs(int[] ppgs) {
        this.ppgs = ppgs;
    }

    public int[] getHypoxiaTimes() {
        return hypoxiaTimes;
    }

    public void setHypoxiaTimes(int[] hypoxiaTimes) {
        this.hypoxiaTimes = hypoxiaTimes;
    }

    public int[] getOxygens() {
        return oxygens;
    }

    public void setOxygens(int[] oxygens) {
        this.oxygens = oxygens;
    }

    public int[] getCardiacLoads() {
        return cardiacLoads;
    }

    public void setCardiacLoads(int[] cardiacLoads) {
        this.cardiacLoads = cardiacLoads;
    }

    public int[] getHrv5() {
        return hrv5;
    }

    public void setHrv5(int[] hrv5) {
        this.hrv5 = hrv5;
    }

    public int[] getEcgs() {
        return ecgs;
    }

    public void setEcgs(int[] ecgs) {
        this.ecgs = ecgs;
    }

    public int[] getSleepStates() {
        return sleepStates;
    }

    public void setSleepStates(int[] sleepStates) {
        this.sleepStates = sleepStates;
    }

    public double getDisValue() {
        return disValue;
    }

    public void setDisValue(double disValue) {
        this.disValue = disValue;
    }

    public int[] getResRates() {
        return resRates;
    }

    public void setResRates(int[] resRates) {
        this.resRates = resRates;
    }

    public int getHrvType() {
        return hrvType;
    }

    public void setHrvType(int hrvType) {
        this.hrvType = hrvType;
    }

    public double getCalValue() {
        return calValue;
    }

    public void setCalValue(double calValue) {
        this.calValue = calValue;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getSportValue() {
        return sportValue;
    }

    public void setSportValue(int sportValue) {
        this.sportValue = sportValue;
    }

    public int[] getIsHypoxias() {
        return isHypoxias;
    }

    public void setIsHypoxias(int[] isHypoxias) {
        this.isHypoxias = isHypoxias;
    }

    public int[] getRr50() {
        return rr50;
    }

    public void setRr50(int[] rr50) {
        this.rr50 = rr50;
    }

    public float getBloodGlucose() {
        return bloodGlucose;
    }

    public void setBloodGlucose(float bloodGlucose) {
        this.bloodGlucose = bloodGlucose;
    }

    public int getStepValue() {
        return stepValue;
    }

    public void setStepValue(int stepValue) {
        this.stepValue = stepValue;
    }

    public int getHighValue() {
        return highValue;
    }

    public void setHighValue(int highValue) {
        this.highValue = highValue;
    }

    public int getLowValue() {
        return lowValue;
    }

    public void setLowValue(int lowValue) {
        this.lowValue = lowValue;
    }

    public int[] getCorrects() {
        return corrects;
    }

    public void setCorrects(int[] corrects) {
        this.corrects = corrects;
    }

    public int[] getApneaResults() {
        return apneaResults;
    }

    public void setApneaResults(int[] apneaResults) {
        this.apneaResults = apneaResults;
    }

    public int getWear() {
        return wear;
    }

    public void setWear(int wear) {
        this.wear = wear;
    }

    public int[] getGesture() {
        return gesture;
    }

    public void setGesture(int[] gesture) {
        this.gesture = gesture;
    }

    private com.evmero.protocol.model.datas.TimeData mTime;

    public void setmTime(com.evmero.protocol.model.datas.TimeData mTime) {
        this.mTime = mTime;
    }

    public com.evmero.protocol.model.datas.TimeData getmTime() {
        return mTime;
    }
}
