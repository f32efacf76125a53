// Stand-in for com.evmero.protocol.model.datas.BpSettingData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class BpSettingData {
    private com.evmero.protocol.model.enums.EBPDetectModel model;
    private int lowPressure;
    private int highPressure;
    private int angioAdjusterProgress;
    private com.evmero.protocol.model.enums.EBPStatus status;
    private boolean angioAdjuster;

    public BpSettingData(com.evmero.protocol.model.enums.EBPStatus p0, com.evmero.protocol.model.enums.EBPDetectModel p1, int p2, int p3) {
    }

    public com.evmero.protocol.model.enums.EBPDetectModel getModel() {
        return model;
    }

    public void setModel(com.evmero.protocol.model.enums.EBPDetectModel model) {
        this.model = model;
    }

    public int getLowPressure() {
        return lowPressure;
    }

    public void setLowPressure(int lowPressure) {
        this.lowPressure = lowPressure;
    }

    public int getHighPressure() {
        return highPressure;
    }

    public void setHighPressure(int highPressure) {
        this.highPressure = highPressure;
    }

    public int getAngioAdjusterProgress() {
        return angioAdjusterProgress;
    }

    public void setAngioAdjusterProgress(int angioAdjusterProgress) {
        this.angioAdjusterProgress = angioAdjusterProgress;
    }

    public com.evmero.protocol.model.enums.EBPStatus getStatus() {
        return status;
    }

    public void setStatus(com.evmero.protocol.model.enums.EBPStatus status) {
        this.status = status;
    }

    public boolean isAngioAdjuster() {
        return angioAdjuster;
    }

    public void setAngioAdjuster(boolean angioAdjuster) {
        this.angioAdjuster = angioAdjuster;
    }
}
