/*
 * Queries the device's DrinkWaterReminder settings at Urgent priority and hands the built object
 * to a SummaryCallback.
 */
package app.ble.request;

import app.bluetooth.task.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.Task;
import device.callback.SummaryCallback;
import device.model.DrinkWaterReminder;

public final class QueryDeviceProfileTask extends GetTask {

    public DrinkWaterReminder profile;


    public QueryDeviceProfileTask(SummaryCallback request) {
        super(request);
        this.priority = Task.Priority.Urgent;
    }


    @Override
    public final void complete() {
        // Release follows whether or not a callback was supplied.
        if (this.request == null) {
            release();
        } else {
            ((SummaryCallback) this.request).onSuccess(this.profile);
            release();
        }
    }


    @Override
    public final DataParseState parseResponse(byte[] data) {
        DataParseState state = super.parseResponse(data);
        if (state == DataParseState.DONE) {
            byte[] payload = getPayload();
            // A DONE reply shorter than two bytes becomes ERROR and leaves profile unchanged. As a
            // result, the DrinkWaterReminder constructor only receives payloads of two or more
            // bytes.
            if (payload.length < 2) {
                return DataParseState.ERROR;
            }
            this.profile = new DrinkWaterReminder(payload);
        }
        return state;
    }


    @Override
    public final byte[] buildData() {
        return new byte[]{111, -99, 112, 1, 0, 0, -113};
    }
}
