/*
 * Reads the first value of an IntTriple as a record count. If it is nonzero, an EcgDataReader for
 * that count is queued, reporting to the SleepPointsCallback that groups points into sleep
 * records. Zero gives an empty point list at once.
 */
package app.ble.connect;

import app.ble.request.EcgDataReader;
import device.callback.ObjectCallback;
import device.callback.DeviceListCallback;
import device.model.IntTriple;
import device.model.SleepPoint;
import java.util.ArrayList;

public final class SleepRecordCallback extends ObjectCallback {
    public final DeviceListCallback callback;
    public SleepRecordCallback(SleepPointsCallback callback) { this.callback = callback; }

    @Override
    public final void onResult(IntTriple result) {
        if (result.firstValue == 0) {
            callback.onSuccess(new ArrayList<SleepPoint>());
            return;
        }
        EcgDataReader task = new EcgDataReader(result.firstValue, callback);
        BleConnectionHub.enqueue(task);
    }

    @Override
    public final void onFail(int errorCode) { callback.onFail(errorCode); }
}
