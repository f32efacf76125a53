// Stand-in for com.evmero.protocol.model.datas.EcgDiagnosis of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class EcgDiagnosis {
    private int respRate;
    private int diseaseSdnn;
    private int[] risk32;
    private int fatigueIndex;
    private int qrsAmp;
    private int pressureIndex;
    private int qrsTime;
    private int myocarditisRisk;
    private int heartRate;
    private int hrv;
    private int leadOffType;
    private int diseaseRisk;
    private int stMeanAmp;
    private int angioscleroticRisk;
    private int chdRisk;
    private int[] diagnosis8;
    private int qtTime;
    private int diseaseRmssd;
    private int pwvMeanVal;

    public EcgDiagnosis() {
    }

    public int getRespRate() {
        return respRate;
    }

    public void setRespRate(int respRate) {
        this.respRate = respRate;
    }

    public int getDiseaseSdnn() {
        return diseaseSdnn;
    }

    public void setDiseaseSdnn(int diseaseSdnn) {
        this.diseaseSdnn = diseaseSdnn;
    }

    public int[] getRisk32() {
        return risk32;
    }

    public void setRisk32(int[] risk32) {
        this.risk32 = risk32;
    }

    public int getFatigueIndex() {
        return fatigueIndex;
    }

    public void setFatigueIndex(int fatigueIndex) {
        this.fatigueIndex = fatigueIndex;
    }

    public int getQrsAmp() {
        return qrsAmp;
    }

    public void setQrsAmp(int qrsAmp) {
        this.qrsAmp = qrsAmp;
    }

    public int getPressureIndex() {
        return pressureIndex;
    }

    public void setPressureIndex(int pressureIndex) {
        this.pressureIndex = pressureIndex;
    }

    public int getQrsTime() {
        return qrsTime;
    }

    public void setQrsTime(int qrsTime) {
        this.qrsTime = qrsTime;
    }

    public int getMyocarditisRisk() {
        return myocarditisRisk;
    }

    public void setMyocarditisRisk(int myocarditisRisk) {
        this.myocarditisRisk = myocarditisRisk;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public int getHrv() {
        return hrv;
    }

    public void setHrv(int hrv) {
        this.hrv = hrv;
    }

    public int getLeadOffType() {
        return leadOffType;
    }

    public void setLeadOffType(int leadOffType) {
        this.leadOffType = leadOffType;
    }

    public int getDiseaseRisk() {
        return diseaseRisk;
    }

    public void setDiseaseRisk(int diseaseRisk) {
        this.diseaseRisk = diseaseRisk;
    }

    public int getStMeanAmp() {
        return stMeanAmp;
    }

    public void setStMeanAmp(int stMeanAmp) {
        this.stMeanAmp = stMeanAmp;
    }

    public int getAngioscleroticRisk() {
        return angioscleroticRisk;
    }

    public void setAngioscleroticRisk(int angioscleroticRisk) {
        this.angioscleroticRisk = angioscleroticRisk;
    }

    public int getChdRisk() {
        return chdRisk;
    }

    public void setChdRisk(int chdRisk) {
        this.chdRisk = chdRisk;
    }

    public int[] getDiagnosis8() {
        return diagnosis8;
    }

    public void setDiagnosis8(int[] diagnosis8) {
        this.diagnosis8 = diagnosis8;
    }

    public int getQtTime() {
        return qtTime;
    }

    public void setQtTime(int qtTime) {
        this.qtTime = qtTime;
    }

    public int getDiseaseRmssd() {
        return diseaseRmssd;
    }

    public void setDiseaseRmssd(int diseaseRmssd) {
        this.diseaseRmssd = diseaseRmssd;
    }

    public int getPwvMeanVal() {
        return pwvMeanVal;
    }

    public void setPwvMeanVal(int pwvMeanVal) {
        this.pwvMeanVal = pwvMeanVal;
    }
}
