// Stand-in for com.caltenex.ble.conn.listener.CRPDeviceDisplayTimeListener of the watch vendor SDK (not available here); members as its callers use them.
package com.caltenex.ble.conn.listener;

public interface CRPDeviceDisplayTimeListener {
    void onDisplayTime(int second);
    void onSupportAlwayOn(boolean b);
}
