// Stand-in for com.evmero.protocol.model.datas.OriginData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class OriginData {
    private int disValue;
    private int packageNumber;
    private int calcType;
    private int calValue;
    private int allPackage;
    private int rateValue;

    public OriginData() {
    }

    public OriginData(Object p0, int p1, int p2) {
    }

    public OriginData(String p0, int p1, int p2, com.evmero.protocol.model.datas.TimeData p3, int p4, int p5, int p6, int p7, int p8) {
    }

    public int getDisValue() {
        return disValue;
    }

    public void setDisValue(int disValue) {
        this.disValue = disValue;
    }

    public int getPackageNumber() {
        return packageNumber;
    }

    public void setPackageNumber(int packageNumber) {
        this.packageNumber = packageNumber;
    }

    public int getCalcType() {
        return calcType;
    }

    public void setCalcType(int calcType) {
        this.calcType = calcType;
    }

    public int getCalValue() {
        return calValue;
    }

    public void setCalValue(int calValue) {
        this.calValue = calValue;
    }

    public int getAllPackage() {
        return allPackage;
    }

    public void setAllPackage(int allPackage) {
        this.allPackage = allPackage;
    }

    public int getRateValue() {
        return rateValue;
    }

    public void setRateValue(int rateValue) {
        this.rateValue = rateValue;
    }

    public boolean hasNext() {
        return false;
    }

    public com.evmero.protocol.model.datas.OriginData next() {
        return null;
    }

    public int getmTime() {
        return 0;
    }
}
