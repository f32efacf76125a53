// Stand-in for com.caltenex.ble.conn.callback.CRPContactNumberSymbolCallback of the watch vendor SDK (not available here); members as its callers use them.
package com.caltenex.ble.conn.callback;

public interface CRPContactNumberSymbolCallback {
    void onSupportSymbol(boolean p0);
}
