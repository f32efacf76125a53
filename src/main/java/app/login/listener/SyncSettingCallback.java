/*
 * Logs the outcome of a settings sync at debug level: on failure it logs the code through
 * LogHelper, e.g. code 3 gives "synchronizeSetting onFail code  = 3", and on success it logs a
 * fixed line.
 */
package app.login.listener;

import android.util.Log;

import app.sync.SdkContextHolder;

public final class SyncSettingCallback implements SdkContextHolder.SyncCallback {
    @Override
    public final void onFailure(int code) {
        LogHelper.logWithNumber("synchronizeSetting onFail code  = ", code, "com.palm.id.log");
    }

    @Override
    public final void onSuccess() {
        Log.d("com.palm.id.log", "synchronizeSetting onSuccess");
    }
}
