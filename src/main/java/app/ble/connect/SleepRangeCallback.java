/*
 * Uses the second value of an IntQuad summary as the number of sleep records in the stored range.
 * A nonzero count queues a GetSleepDataRequest(startTime, endTime, count), whose SleepPoint list
 * goes to the DeviceListCallback.
 */
package app.ble.connect;

import app.ble.request.GetSleepDataRequest;
import device.callback.DetailCallback;
import device.callback.DeviceListCallback;
import device.model.IntQuad;
import device.model.SleepPoint;
import java.util.ArrayList;

public final class SleepRangeCallback extends DetailCallback {
    public final DeviceListCallback callback;
    public final long startTime;
    public final long endTime;

    public SleepRangeCallback(long startTime, long endTime, DeviceListCallback callback) {
        this.callback = callback;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void onResult(IntQuad result) {
        // Zero answers at once with an empty SleepPoint list and queues nothing.
        if (result.secondValue == 0) {
            callback.onSuccess(new ArrayList<SleepPoint>());
            return;
        }
        GetSleepDataRequest request = new GetSleepDataRequest(startTime, endTime, result.secondValue, callback);
        BleConnectionHub.enqueue(request);
    }

    @Override
    public final void onFail(int errorCode) { callback.onFail(errorCode); }
}
