// Stand-in for com.evmero.protocol.model.datas.EcgDetectInfo of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class EcgDetectInfo {
    private int frequency;

    public EcgDetectInfo() {
    }

    public EcgDetectInfo(int p0, int p1) {
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }
}
