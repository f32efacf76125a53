// Stand-in for com.evmero.protocol.model.datas.SportData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class SportData {
    private int calcType;
    private short triaxialY;
    private double kcal;
    private short triaxialZ;
    private int step;
    private double dis;
    private short triaxialX;

    public SportData() {
    }

    public int getCalcType() {
        return calcType;
    }

    public void setCalcType(int calcType) {
        this.calcType = calcType;
    }

    public short getTriaxialY() {
        return triaxialY;
    }

    public void setTriaxialY(short triaxialY) {
        this.triaxialY = triaxialY;
    }

    public double getKcal() {
        return kcal;
    }

    public void setKcal(double kcal) {
        this.kcal = kcal;
    }

    public short getTriaxialZ() {
        return triaxialZ;
    }

    public void setTriaxialZ(short triaxialZ) {
        this.triaxialZ = triaxialZ;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public double getDis() {
        return dis;
    }

    public void setDis(double dis) {
        this.dis = dis;
    }

    public short getTriaxialX() {
        return triaxialX;
    }

    public void setTriaxialX(short triaxialX) {
        this.triaxialX = triaxialX;
    }
}
