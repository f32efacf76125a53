/*
 * Sends one setting string to the bound service as source type 2 with a fixed app id, then reports
 * the result code to its callback.
 */
package app.sync;

import android.os.RemoteException;
import android.util.Log;

import app.login.listener.SyncSettingCallback;

public final class SyncTask implements Runnable {

    public final app.sync.SdkContextHolder owner;
    public final int sourceType = 2;
    public final String appId = "host_palm_app";
    public final String setting;

    public final app.sync.SdkContextHolder.SyncCallback callback;

    public SyncTask(app.sync.SdkContextHolder owner, String setting, SyncSettingCallback callback) {
        this.owner = owner;
        this.setting = setting;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // -101 remains when the call throws; when run with service still null, as after a failed
        // bind, the NullPointerException is caught and the callback gets onFailure(-101).
        int result = -101;

        try {
            result = owner.service.synchronizeSetting(sourceType, appId, setting);
        } catch (RemoteException e) {
            Log.i("TPMSDelegator", "RemoteException happend when synchronizeSetting, " + e.getMessage());
        } catch (Exception e) {
            Log.i("TPMSDelegator", "Exception happend when synchronizeSetting, " + e.getMessage());
        }

        app.sync.SdkContextHolder.SyncCallback syncCallback;
        // Only result 1 counts as success; every other code goes to onFailure.
        if (result == 1) {
            syncCallback = this.callback;
            syncCallback.onSuccess();
        } else {
            syncCallback = this.callback;
            syncCallback.onFailure(result);
        }

    }
}
