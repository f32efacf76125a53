// Stand-in for com.evmero.protocol.model.datas.ecg.Spo2hMinuteData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas.ecg;

public class Spo2hMinuteData {
    private int[] firstModeArray;

    public int[] getFirstModeArray() {
        return firstModeArray;
    }

    private int[] secondModeArray;

    public int[] getSecondModeArray() {
        return secondModeArray;
    }

    private int[] thirdModeArray;

    public int[] getThirdModeArray() {
        return thirdModeArray;
    }

    private int[] fourthModeArray;

    public int[] getFourthModeArray() {
        return fourthModeArray;
    }

    private int[] fifthModeArray;

    public int[] getFifthModeArray() {
        return fifthModeArray;
    }

    private int[] sixthModeArray;

    public int[] getSixthModeArray() {
        return sixthModeArray;
    }


    public Spo2hMinuteData(int[] firstModeArray, int[] secondModeArray, int[] thirdModeArray, int[] fourthModeArray, int[] fifthModeArray, int[] sixthModeArray) {
        this.firstModeArray = firstModeArray;
        this.secondModeArray = secondModeArray;
        this.thirdModeArray = thirdModeArray;
        this.fourthModeArray = fourthModeArray;
        this.fifthModeArray = fifthModeArray;
        this.sixthModeArray = sixthModeArray;
        // The six groups of five minutes, in the order the day reader reads them.
        this.spo2hValue = firstModeArray;
        this.apneaCount = secondModeArray;
        this.apneaResult = thirdModeArray;
        this.hypoxiaTime = fourthModeArray;
        this.cardiacLoad = fifthModeArray;
        this.checkFlag = sixthModeArray;
    }

    private int[] cardiacLoad;
    private int[] apneaResult;
    private int[] hypoxiaTime;
    private int[] checkFlag;
    private int[] apneaCount;
    private int[] spo2hValue;

    public Spo2hMinuteData() {
    }

    public int[] getCardiacLoad() {
        return cardiacLoad;
    }

    public void setCardiacLoad(int[] cardiacLoad) {
        this.cardiacLoad = cardiacLoad;
    }

    public int[] getApneaResult() {
        return apneaResult;
    }

    public void setApneaResult(int[] apneaResult) {
        this.apneaResult = apneaResult;
    }

    public int[] getHypoxiaTime() {
        return hypoxiaTime;
    }

    public void setHypoxiaTime(int[] hypoxiaTime) {
        this.hypoxiaTime = hypoxiaTime;
    }

    public int[] getCheckFlag() {
        return checkFlag;
    }

    public void setCheckFlag(int[] checkFlag) {
        this.checkFlag = checkFlag;
    }

    public int[] getApneaCount() {
        return apneaCount;
    }

    public void setApneaCount(int[] apneaCount) {
        this.apneaCount = apneaCount;
    }

    public int[] getSpo2hValue() {
        return spo2hValue;
    }

    public void setSpo2hValue(int[] spo2hValue) {
        this.spo2hValue = spo2hValue;
    }
}
