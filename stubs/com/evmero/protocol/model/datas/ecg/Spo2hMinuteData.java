// Stand-in for com.evmero.protocol.model.datas.ecg.Spo2hMinuteData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas.ecg;

public class Spo2hMinuteData {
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
