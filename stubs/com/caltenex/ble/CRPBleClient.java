// Stand-in for com.caltenex.ble.CRPBleClient of the watch vendor SDK (not available here); only the members its callers use.
package com.caltenex.ble;

public class CRPBleClient {
    public static int create(Object p0) {
        return 0;
    }
}
