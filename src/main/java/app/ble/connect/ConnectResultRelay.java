/*
 * Second step of a two-stage read. A successful count becomes an ActivityListTask queued on the
 * hub, which delivers to the ProfileListCallback. Unlike the other count callbacks, a zero count
 * is still queued.
 */
package app.ble.connect;

import app.ble.request.ActivityListTask;
import device.callback.IntCallback;
import device.callback.ProfileListCallback;

public final class ConnectResultRelay extends IntCallback {
    public final ProfileListCallback callback;
    public ConnectResultRelay(ProfileListCallback callback) { this.callback = callback; }

    @Override
    public final void onSuccess(int resultCount) {
        ActivityListTask task = new ActivityListTask(resultCount, callback);
        BleConnectionHub.enqueue(task);
    }

    @Override
    public final void onFail(int errorCode) { callback.onFail(errorCode); }
}
