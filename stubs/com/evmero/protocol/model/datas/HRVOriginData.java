// Stand-in for com.evmero.protocol.model.datas.HRVOriginData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class HRVOriginData {
    private com.evmero.protocol.model.datas.TimeData mTime;

    public com.evmero.protocol.model.datas.TimeData getMTime() {
        return mTime;
    }

    private int hrvPointCount;

    public int getHrvPointCount() {
        return hrvPointCount;
    }

    private int checkSum;

    public int getCheckSum() {
        return checkSum;
    }


    public HRVOriginData(String date, com.evmero.protocol.model.datas.TimeData mTime, int currentPackNumber, int allCurrentPackNumber, String hrvValue, int hrvPointCount, int checkSum) {
        this.date = date;
        this.mTime = mTime;
        this.currentPackNumber = currentPackNumber;
        this.allCurrentPackNumber = allCurrentPackNumber;
        this.hrvValue = hrvValue;
        this.hrvPointCount = hrvPointCount;
        this.checkSum = checkSum;
    }

    private int currentPackNumber;
    private int temp1;
    private int respirationRate;
    private int hrvType;
    private String hrvValue;
    private int allCurrentPackNumber;
    private int heartValue;
    private int isHypoxia;
    private int apneaResult;
    private int hypopnea;
    private String rate;
    private String date;
    private int sportValue;
    private int length;
    private int tempOne;
    private int cardiacLoad;
    private int oxygenValue;
    private int stepValue;
    private int hypoxiaTime;

    public HRVOriginData() {
    }

    public HRVOriginData(String p0, com.evmero.protocol.model.datas.TimeData p1, int p2, int p3) {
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

    public String getHrvValue() {
        return hrvValue;
    }

    public void setHrvValue(String hrvValue) {
        this.hrvValue = hrvValue;
    }

    public void setHrvValue(int hrvValue) {
        this.hrvValue = String.valueOf(hrvValue);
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
        this.mTime = p0;
    }

    public com.evmero.protocol.model.datas.TimeData getmTime() {
        return mTime;
    }
}
