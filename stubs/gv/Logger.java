// Stand-in for the scan logger of the Bluetooth connection SDK that BleDeviceScanner uses (shrunk
// name gv.Logger): writes to the Android log.
package gv;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void log(String message) {
        Log.d("BleScan", message);
    }
}
