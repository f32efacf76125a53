// Stand-in for com.caltenex.ble.conn.listener.CRPWatchFaceTransListener of the watch vendor SDK (not available here); members as its callers use them.
package com.caltenex.ble.conn.listener;

public interface CRPWatchFaceTransListener {
    void onTransProgressStarting();
    void onTransProgressChanged(int progress);
    void onTransCompleted();
    void onInstallStateChange(boolean state);
    void onError(int errorCode);
}
