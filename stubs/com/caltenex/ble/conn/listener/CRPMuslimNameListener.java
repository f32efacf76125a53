// Stand-in for com.caltenex.ble.conn.listener.CRPMuslimNameListener of the watch vendor SDK (not available here); only the members its callers use.
package com.caltenex.ble.conn.listener;

public interface CRPMuslimNameListener {

}
