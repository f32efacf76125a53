/*
 * Turns an alarm count into an alarm list. A count of 0 answers with an empty list, any other
 * count queues a GetAlarmsRequest for that many entries, and failures go to the AlarmListCallback
 * unchanged.
 */
package app.ble.connect;

import app.ble.request.GetAlarmsRequest;
import device.callback.AlarmListCallback;
import device.callback.IntCallback;
import java.util.ArrayList;

public final class ResultCountCallback extends IntCallback {
    public final AlarmListCallback callback;

    public ResultCountCallback(AlarmListCallback callback) { this.callback = callback; }

    @Override
    public final void onSuccess(int count) {
        if (count == 0) {
            callback.onSuccess(new ArrayList<>());
            return;
        }
        GetAlarmsRequest task = new GetAlarmsRequest(count, callback);
        BleConnectionHub.enqueue(task);
    }

    @Override
    public final void onFail(int errorCode) { callback.onFail(errorCode); }
}
