// Stand-in for the SiFli DFU SDK's update service (com.lordanix.siflidfu, not served). It stands for the watch
// that takes the images: it checks that every image file is there and reports through the SDK's local
// broadcasts, which the driver listens to, progress 100 and the end state (100) with result 0; a missing
// image ends it at once with a failed result.
package com.lordanix.siflidfu;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.util.List;

public class LordanixDFUService extends Service {
    public static LordanixDFUService instance;

    /** Starts the update of the watch at {@code address} with {@code images}. */
    public static void w(Context context, String address, List<DFUImagePath> images) {
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(context);
        boolean allThere = !images.isEmpty();
        for (DFUImagePath image : images) {
            allThere &= image != null && image.getImagePath() != null && new File(image.getImagePath()).isFile();
        }
        if (allThere) {
            broadcasts.sendBroadcast(new Intent("com.lordanix.siflidfu.EXTRA_BROADCAST_PROGRESS")
                    .putExtra("com.lordanix.siflidfu.EXTRA_DFU_PROGRESS", 100));
        }
        broadcasts.sendBroadcast(new Intent("com.lordanix.siflidfu.BROADCAST_DFU_STATE")
                .putExtra("com.lordanix.siflidfu.EXTRA_DFU_STATE", 100)
                .putExtra("com.lordanix.siflidfu.EXTRA_DFU_STATE_RESULT", allThere ? 0 : 1));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
