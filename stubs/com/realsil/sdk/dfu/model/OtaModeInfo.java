// Stand-in for the Realtek DFU SDK's update mode (com.realsil.sdk.dfu, not served).
package com.realsil.sdk.dfu.model;

public class OtaModeInfo {
    private final int workMode;

    public OtaModeInfo(int workMode) {
        this.workMode = workMode;
    }

    public int getWorkMode() {
        return workMode;
    }
}
