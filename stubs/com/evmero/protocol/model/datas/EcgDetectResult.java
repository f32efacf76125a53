// Stand-in for com.evmero.protocol.model.datas.EcgDetectResult of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class EcgDetectResult {
    private com.evmero.protocol.model.enums.EECGResultType type;
    private int[] diseaseResult;
    private int frequency;
    private int aveHeart;
    private int drawfrequency;
    private int aveHrv;
    private int[] originSign;
    private int aveQT;
    private int leadSign;
    private int[] result8;
    private com.evmero.protocol.model.datas.TimeData timeBean;
    private int aveResRate;
    private int duration;
    private int progress;

    public EcgDetectResult() {
    }

    public com.evmero.protocol.model.enums.EECGResultType getType() {
        return type;
    }

    public void setType(com.evmero.protocol.model.enums.EECGResultType type) {
        this.type = type;
    }

    public int[] getDiseaseResult() {
        return diseaseResult;
    }

    public void setDiseaseResult(int[] diseaseResult) {
        this.diseaseResult = diseaseResult;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public int getAveHeart() {
        return aveHeart;
    }

    public void setAveHeart(int aveHeart) {
        this.aveHeart = aveHeart;
    }

    public int getDrawfrequency() {
        return drawfrequency;
    }

    public void setDrawfrequency(int drawfrequency) {
        this.drawfrequency = drawfrequency;
    }

    public int getAveHrv() {
        return aveHrv;
    }

    public void setAveHrv(int aveHrv) {
        this.aveHrv = aveHrv;
    }

    public int[] getOriginSign() {
        return originSign;
    }

    public void setOriginSign(int[] originSign) {
        this.originSign = originSign;
    }

    public int getAveQT() {
        return aveQT;
    }

    public void setAveQT(int aveQT) {
        this.aveQT = aveQT;
    }

    public int getLeadSign() {
        return leadSign;
    }

    public void setLeadSign(int leadSign) {
        this.leadSign = leadSign;
    }

    public int[] getResult8() {
        return result8;
    }

    public void setResult8(int[] result8) {
        this.result8 = result8;
    }

    public com.evmero.protocol.model.datas.TimeData getTimeBean() {
        return timeBean;
    }

    public void setTimeBean(com.evmero.protocol.model.datas.TimeData timeBean) {
        this.timeBean = timeBean;
    }

    public int getAveResRate() {
        return aveResRate;
    }

    public void setAveResRate(int aveResRate) {
        this.aveResRate = aveResRate;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
    private boolean success;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    private int[] filterSignals;

    public void setFilterSignals(int[] filterSignals) {
        this.filterSignals = filterSignals;
    }

    public int[] getFilterSignals() {
        return filterSignals;
    }

    private int[] powers;

    public void setPowers(int[] powers) {
        this.powers = powers;
    }

    public int[] getPowers() {
        return powers;
    }

}
