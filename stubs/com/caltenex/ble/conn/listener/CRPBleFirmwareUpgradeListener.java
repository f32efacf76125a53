// Stand-in for com.caltenex.ble.conn.listener.CRPBleFirmwareUpgradeListener of the watch vendor SDK (not available here); members as its callers use them.
package com.caltenex.ble.conn.listener;

public interface CRPBleFirmwareUpgradeListener {
    void onError(int errCode, String msg);
    void onFirmwareDownloadComplete();
    void onFirmwareDownloadStarting();
    void onUpgradeAborted();
    void onUpgradeCompleted();
    void onUpgradeProgressChanged(int progress, float speed);
    void onUpgradeProgressStarting(boolean isRecovered);
}
