// Stand-in for com.caltenex.ble.conn.callback.CRPContactCountCallback of the watch vendor SDK (not available here); only the members its callers use.
package com.caltenex.ble.conn.callback;

public interface CRPContactCountCallback {

}
