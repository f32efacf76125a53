// Stand-in for com.caltenex.ble.conn.callback.CRPDeviceLanguageCallback of the watch vendor SDK (not available here); members as its callers use them.
package com.caltenex.ble.conn.callback;

public interface CRPDeviceLanguageCallback {
    void onDeviceLanguage(int p0, int[] p1);
}
