// Stand-in for com.evmero.protocol.model.datas.EcgDetectState of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class EcgDetectState {
    private int pwv;

    public EcgDetectState() {
    }

    public EcgDetectState(int p0, int p1, int p2, com.evmero.protocol.model.enums.EDeviceStatus p3, int p4, int p5, int p6, int p7, int p8, int p9, int p10, int p11) {
    }

    public EcgDetectState(int p0, int p1, int p2, com.evmero.protocol.model.enums.EDeviceStatus p3, int p4, int p5, int p6, int p7, int p8, int p9, int p10, int p11, Object p12) {
    }

    public EcgDetectState(int p0, int p1, int p2, com.evmero.protocol.model.enums.EDeviceStatus p3, int p4, int p5, int p6, int p7, int p8, int p9, int p10, int p11, int p12, int p13, int p14) {
    }

    public int getPwv() {
        return pwv;
    }

    public void setPwv(int pwv) {
        this.pwv = pwv;
    }
}
