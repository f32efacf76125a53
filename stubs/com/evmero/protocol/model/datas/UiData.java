// Stand-in for com.evmero.protocol.model.datas.UiData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class UiData {
    public UiData(int p0, int p1, int p2) {
    }
}
