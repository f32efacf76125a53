// Stand-in for com.evmero.protocol.model.datas.OriginData of the watch vendor SDK (not available here); only the members its callers use.
// One five-minute record of a day's packets; it keeps what its caller passes, the values in the order the reader
// names them (sleep, state, step, rate, calorie; a sport packet adds blood pressure high and low, temperature,
// distance and calories).
package com.evmero.protocol.model.datas;

public class OriginData {
    private String date;
    private TimeData mTime;
    private int sleepValue;
    private int stateValue;
    private int stepValue;
    private int disValue;
    private int packageNumber;
    private int calcType;
    private int calValue;
    private int allPackage;
    private int rateValue;
    private int highValue = -1;
    private int lowValue = -1;
    private int tempValue = -1;
    private double distance;
    private double kcal;

    public OriginData() {
    }

    public OriginData(Object p0, int p1, int p2) {
    }

    public OriginData(String date, int allPackage, int packageNumber, TimeData mTime, int sleepValue, int stateValue, int stepValue, int rateValue, int calValue) {
        this.date = date;
        this.allPackage = allPackage;
        this.packageNumber = packageNumber;
        this.mTime = mTime;
        this.sleepValue = sleepValue;
        this.stateValue = stateValue;
        this.stepValue = stepValue;
        this.rateValue = rateValue;
        this.calValue = calValue;
    }

    public OriginData(String date, int allPackage, int packageNumber, TimeData mTime, int sleepValue, int stateValue, int stepValue, int rateValue, int calValue,
                      int highValue, int lowValue, int tempValue, double distance, double kcal) {
        this(date, allPackage, packageNumber, mTime, sleepValue, stateValue, stepValue, rateValue, calValue);
        this.highValue = highValue;
        this.lowValue = lowValue;
        this.tempValue = tempValue;
        this.distance = distance;
        this.kcal = kcal;
    }

    public String getDate() { return date; }
    public TimeData getmTime() { return mTime; }
    public int getStepValue() { return stepValue; }
    public int getHighValue() { return highValue; }
    public int getLowValue() { return lowValue; }
    public int getDisValue() { return disValue; }
    public void setDisValue(int disValue) { this.disValue = disValue; }
    public int getPackageNumber() { return packageNumber; }
    public void setPackageNumber(int packageNumber) { this.packageNumber = packageNumber; }
    public int getCalcType() { return calcType; }
    public void setCalcType(int calcType) { this.calcType = calcType; }
    public int getCalValue() { return calValue; }
    public void setCalValue(int calValue) { this.calValue = calValue; }
    public int getAllPackage() { return allPackage; }
    public void setAllPackage(int allPackage) { this.allPackage = allPackage; }
    public int getRateValue() { return rateValue; }
    public void setRateValue(int rateValue) { this.rateValue = rateValue; }

    public boolean hasNext() {
        return false;
    }

    public OriginData next() {
        return null;
    }
}
