package app.ble.connect;

import app.ble.request.AlarmSetCommand;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Alarm;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.CRUD;
import device.callback.IntCallback;
import device.callback.SimpleSuccessCallback;

/**
 * Adds an alarm once ByteValueTask has read the id that the watch gives the new one: the alarm
 * takes that id and goes out as an AlarmSetCommand; a failed read fails the callback.
 */
public final class ByteValueRequest extends IntCallback {
    public final Alarm alarm;
    public final SimpleSuccessCallback callback;

    public ByteValueRequest(Alarm alarm, SimpleSuccessCallback callback) {
        this.alarm = alarm;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(int id) {
        alarm.setId(id);
        BleConnectionHub.enqueue(new AlarmSetCommand(callback, CRUD.Create, alarm));
    }

    @Override
    public final void onFail(int errorCode) {
        callback.onFail(errorCode);
    }
}
