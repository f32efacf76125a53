// Stand-in for the Realtek DFU SDK's update adapter (com.realsil.sdk.dfu, not served). It stands for
// the watch: it connects to nothing and reports nothing by itself, starts an update only on an image
// file that is there, and the watch's state and progress come through the callback it holds.
package com.realsil.sdk.dfu.utils;

import com.realsil.sdk.dfu.model.DfuConfig;
import com.realsil.sdk.dfu.model.DfuProgressInfo;
import com.realsil.sdk.dfu.model.OtaModeInfo;

import java.util.ArrayList;
import java.util.List;

import dfumodel.OtaDeviceInfo;

public abstract class DfuAdapter {

    /** Receives the adapter's state, progress and errors. */
    public abstract static class DfuHelperCallback {
        public void onStateChanged(int state) {
        }

        public void onProgressChanged(DfuProgressInfo info) {
        }

        public void onError(int errCode, int errSubCode) {
        }
    }

    public DfuHelperCallback callback;

    public boolean initialize(DfuHelperCallback callback) {
        this.callback = callback;
        return true;
    }

    public OtaDeviceInfo getOtaDeviceInfo() {
        return null;
    }

    public List<OtaModeInfo> getSupportedModes() {
        return new ArrayList<>();
    }

    public boolean connectDevice(ConnectParams params) {
        return false;
    }

    public boolean startOtaProcedure(OtaDeviceInfo otaDeviceInfo, DfuConfig dfuConfig) {
        return dfuConfig.getFilePath() != null && new java.io.File(dfuConfig.getFilePath()).isFile();
    }

    public boolean abort() {
        return true;
    }

    public void close() {
        callback = null;
    }
}
