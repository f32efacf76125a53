// Stand-in for com.evmero.protocol.model.datas.BpData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class BpData {
    private int highPressure;
    private boolean haveProgress;
    private int lowPressure;
    private int progress;
    private com.evmero.protocol.model.enums.EBPDetectStatus status;

    public BpData() {
    }

    public int getHighPressure() {
        return highPressure;
    }

    public void setHighPressure(int highPressure) {
        this.highPressure = highPressure;
    }

    public boolean isHaveProgress() {
        return haveProgress;
    }

    public void setHaveProgress(boolean haveProgress) {
        this.haveProgress = haveProgress;
    }

    public int getLowPressure() {
        return lowPressure;
    }

    public void setLowPressure(int lowPressure) {
        this.lowPressure = lowPressure;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public com.evmero.protocol.model.enums.EBPDetectStatus getStatus() {
        return status;
    }

    public void setStatus(com.evmero.protocol.model.enums.EBPDetectStatus status) {
        this.status = status;
    }
}
