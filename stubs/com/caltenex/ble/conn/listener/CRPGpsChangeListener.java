// Stand-in for com.caltenex.ble.conn.listener.CRPGpsChangeListener of the watch vendor SDK (not available here); members as its callers use them.
package com.caltenex.ble.conn.listener;

public interface CRPGpsChangeListener {
    void onGpsPathChange(com.caltenex.ble.conn.bean.CRPGpsPathInfo pathInfo);
    void onUpdateEpoChange(com.caltenex.ble.conn.type.CRPEpoType type);
    void onLocationChanged(com.caltenex.ble.conn.bean.CRPGpsPathInfo.Location location);
    void onHistoryGpsPathChange(java.util.List<Integer> list);
}
