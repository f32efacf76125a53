// Stand-in for com.caltenex.ble.CRPBleClient, the scanner and device factory of the watch vendor SDK (not available
// here). It hands out a device for an address; there is no radio behind it.
package com.caltenex.ble;

import android.content.Context;
import com.caltenex.ble.conn.CRPBleDevice;

public class CRPBleClient {
    private final Context context;

    private CRPBleClient(Context context) {
        this.context = context;
    }

    public static CRPBleClient create(Context context) {
        return new CRPBleClient(context);
    }

    public CRPBleDevice getBleDevice(String address) {
        return new CRPBleDevice(address);
    }
}
