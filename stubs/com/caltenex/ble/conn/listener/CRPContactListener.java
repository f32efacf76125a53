// Stand-in for com.caltenex.ble.conn.listener.CRPContactListener of the watch vendor SDK (not available here); members as its callers use them.
package com.caltenex.ble.conn.listener;

public interface CRPContactListener {
    void onSavedSuccess(int i);
    void onSavedFail(int i);
}
