// Stand-in for com.caltenex.ble.conn.listener.CRPFindPhoneListener of the watch vendor SDK (not available here); members as its callers use them.
package com.caltenex.ble.conn.listener;

public interface CRPFindPhoneListener {
    void onFindPhone();
    void onFindPhoneComplete();
}
