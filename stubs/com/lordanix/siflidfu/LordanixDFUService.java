// Stand-in for the SiFli DFU SDK's update service (com.lordanix.siflidfu, not served): with no watch it
// connects to nothing and starts no update.
package com.lordanix.siflidfu;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.util.List;

public class LordanixDFUService extends Service {
    public static LordanixDFUService instance;

    /** Starts the update of the watch at {@code address} with {@code images}. */
    public static void w(Context context, String address, List<DFUImagePath> images) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
