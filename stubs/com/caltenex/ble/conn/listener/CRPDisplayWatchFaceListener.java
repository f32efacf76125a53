// Stand-in for com.caltenex.ble.conn.listener.CRPDisplayWatchFaceListener of the watch vendor SDK (not available here); members as its callers use them.
package com.caltenex.ble.conn.listener;

public interface CRPDisplayWatchFaceListener {
    void onDisplayWatchFace(int i);
}
