// Stand-in for the Realtek DFU SDK's update adapter (com.realsil.sdk.dfu, not served). No watch is
// there: the adapter reports no state, connects to nothing and starts no update.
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

    protected DfuHelperCallback callback;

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
        return false;
    }

    public boolean abort() {
        return true;
    }

    public void close() {
        callback = null;
    }
}
