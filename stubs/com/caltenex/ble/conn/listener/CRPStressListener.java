// Stand-in for com.caltenex.ble.conn.listener.CRPStressListener of the watch vendor SDK (not available here); only the members its callers use.
package com.caltenex.ble.conn.listener;

public interface CRPStressListener {

}
