// Stand-in for com.caltenex.ble.conn.listener.CRPA2DPConnectStateListener of the watch vendor SDK (not available here); only the members its callers use.
package com.caltenex.ble.conn.listener;

public interface CRPA2DPConnectStateListener {
    enum A2DPConnectState { CONNECTED, DISCONNECTED }

}
