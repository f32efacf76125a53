// Stand-in for com.evmero.protocol.model.datas.Spo2hOriginData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class Spo2hOriginData {
    private int extraByte;

    public int getExtraByte() {
        return extraByte;
    }


    public Spo2hOriginData(String date, com.evmero.protocol.model.datas.TimeData mTime, int extraByte, int ppg1, int ppg2) {
        this.date = date;
        this.mTime = mTime;
        this.extraByte = extraByte;
        this.ppg1 = ppg1;
        this.ppg2 = ppg2;
    }

    private com.evmero.protocol.model.datas.TimeData mTime;

    public com.evmero.protocol.model.datas.TimeData getMTime() {
        return mTime;
    }

    private int v16;

    public int getV16() {
        return v16;
    }

    private int v15;

    public int getV15() {
        return v15;
    }

    private int v8;

    public int getV8() {
        return v8;
    }

    private int v9;

    public int getV9() {
        return v9;
    }

    private int v10;

    public int getV10() {
        return v10;
    }

    private int v11;

    public int getV11() {
        return v11;
    }

    private int v12;

    public int getV12() {
        return v12;
    }

    private int v13;

    public int getV13() {
        return v13;
    }

    private int v14;

    public int getV14() {
        return v14;
    }

    private int v17;

    public int getV17() {
        return v17;
    }

    private int oxygen;

    public int getOxygen() {
        return oxygen;
    }

    private int ppg1;

    public int getPpg1() {
        return ppg1;
    }

    private int ppg2;

    public int getPpg2() {
        return ppg2;
    }


    public Spo2hOriginData(String date, com.evmero.protocol.model.datas.TimeData mTime, int v16, int v15, int v8, int v9, int v10, int v11, int v12, int v13, int v14, int v17, int oxygen, int heartValue, int ppg1, int ppg2) {
        this.date = date;
        this.mTime = mTime;
        this.v16 = v16;
        this.v15 = v15;
        this.v8 = v8;
        this.v9 = v9;
        this.v10 = v10;
        this.v11 = v11;
        this.v12 = v12;
        this.v13 = v13;
        this.v14 = v14;
        this.v17 = v17;
        this.oxygen = oxygen;
        this.heartValue = heartValue;
        this.ppg1 = ppg1;
        this.ppg2 = ppg2;
    }

    private int currentPackNumber;
    private int temp1;
    private int respirationRate;
    private int hrvType;
    private int hrvValue;
    private int allCurrentPackNumber;
    private int heartValue;
    private int isHypoxia;
    private int apneaResult;
    private int hypopnea;
    private int allPackNumner;
    private String rate;
    private String date;
    private int sportValue;
    private int length;
    private int tempOne;
    private int cardiacLoad;
    private int oxygenValue;
    private int stepValue;
    private int hypoxiaTime;

    public Spo2hOriginData() {
    }

    public int getCurrentPackNumber() {
        return currentPackNumber;
    }

    public void setCurrentPackNumber(int currentPackNumber) {
        this.currentPackNumber = currentPackNumber;
    }

    public int getTemp1() {
        return temp1;
    }

    public void setTemp1(int temp1) {
        this.temp1 = temp1;
    }

    public int getRespirationRate() {
        return respirationRate;
    }

    public void setRespirationRate(int respirationRate) {
        this.respirationRate = respirationRate;
    }

    public int getHrvType() {
        return hrvType;
    }

    public void setHrvType(int hrvType) {
        this.hrvType = hrvType;
    }

    public int getHrvValue() {
        return hrvValue;
    }

    public void setHrvValue(int hrvValue) {
        this.hrvValue = hrvValue;
    }

    public int getAllCurrentPackNumber() {
        return allCurrentPackNumber;
    }

    public void setAllCurrentPackNumber(int allCurrentPackNumber) {
        this.allCurrentPackNumber = allCurrentPackNumber;
    }

    public int getHeartValue() {
        return heartValue;
    }

    public void setHeartValue(int heartValue) {
        this.heartValue = heartValue;
    }

    public int getIsHypoxia() {
        return isHypoxia;
    }

    public void setIsHypoxia(int isHypoxia) {
        this.isHypoxia = isHypoxia;
    }

    public int getApneaResult() {
        return apneaResult;
    }

    public void setApneaResult(int apneaResult) {
        this.apneaResult = apneaResult;
    }

    public int getHypopnea() {
        return hypopnea;
    }

    public void setHypopnea(int hypopnea) {
        this.hypopnea = hypopnea;
    }

    public int getAllPackNumner() {
        return allPackNumner;
    }

    public void setAllPackNumner(int allPackNumner) {
        this.allPackNumner = allPackNumner;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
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

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getTempOne() {
        return tempOne;
    }

    public void setTempOne(int tempOne) {
        this.tempOne = tempOne;
    }

    public int getCardiacLoad() {
        return cardiacLoad;
    }

    public void setCardiacLoad(int cardiacLoad) {
        this.cardiacLoad = cardiacLoad;
    }

    public int getOxygenValue() {
        return oxygenValue;
    }

    public void setOxygenValue(int oxygenValue) {
        this.oxygenValue = oxygenValue;
    }

    public int getStepValue() {
        return stepValue;
    }

    public void setStepValue(int stepValue) {
        this.stepValue = stepValue;
    }

    public int getHypoxiaTime() {
        return hypoxiaTime;
    }

    public void setHypoxiaTime(int hypoxiaTime) {
        this.hypoxiaTime = hypoxiaTime;
    }

    public void sethRVariation(int p0) {

    }

    public void setmTime(com.evmero.protocol.model.datas.TimeData p0) {
        mTime = p0;
    }

    public com.evmero.protocol.model.datas.TimeData getmTime() {
        return mTime;
    }
}
