// Stand-in for com.caltenex.ble.conn.listener.CRPFileTransListener of the watch vendor SDK (not available here); members as its callers use them.
package com.caltenex.ble.conn.listener;

public interface CRPFileTransListener {
    void onTransProgressStarting();
    void onTransProgressChanged(int progress);
    void onTransCompleted();
    void onError(int errorCode);
}
