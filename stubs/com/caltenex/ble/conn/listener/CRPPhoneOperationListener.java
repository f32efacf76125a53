// Stand-in for com.caltenex.ble.conn.listener.CRPPhoneOperationListener of the watch vendor SDK (not available here); members as its callers use them.
package com.caltenex.ble.conn.listener;

public interface CRPPhoneOperationListener {
    void onOperationChange(int operationType);
}
