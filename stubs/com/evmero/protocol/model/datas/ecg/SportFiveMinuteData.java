// Stand-in for com.evmero.protocol.model.datas.ecg.SportFiveMinuteData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas.ecg;

public class SportFiveMinuteData {
    private int dis;
    private int sport;
    private int kal;
    private int step;
    private int pose;
    private int wear;

    public SportFiveMinuteData() {
    }

    /** The frame's sport block: four two-byte values (sport, step, distance, calories), then pose and wear. */
    public SportFiveMinuteData(int sport, int step, int dis, int kal, int pose, int wear) {
        this.sport = sport;
        this.step = step;
        this.dis = dis;
        this.kal = kal;
        this.pose = pose;
        this.wear = wear;
    }

    public int getDis() {
        return dis;
    }

    public void setDis(int dis) {
        this.dis = dis;
    }

    public int getSport() {
        return sport;
    }

    public void setSport(int sport) {
        this.sport = sport;
    }

    public int getKal() {
        return kal;
    }

    public void setKal(int kal) {
        this.kal = kal;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getPose() {
        return pose;
    }

    public void setPose(int pose) {
        this.pose = pose;
    }

    public int getWear() {
        return wear;
    }

    public void setWear(int wear) {
        this.wear = wear;
    }
}
