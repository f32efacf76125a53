// Stand-in for com.caltenex.ble.conn.listener.CRPBloodPressureChangeListener of the watch vendor SDK (not available here); only the members its callers use.
package com.caltenex.ble.conn.listener;

public interface CRPBloodPressureChangeListener {
    void onBloodPressureChange(int p0, int p1);
}
