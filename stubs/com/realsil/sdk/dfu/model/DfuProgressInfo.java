// Stand-in for the Realtek DFU SDK's progress report (com.realsil.sdk.dfu, not served).
package com.realsil.sdk.dfu.model;

public class DfuProgressInfo {
    private int progress;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
