package app.ble.request;

import app.bluetooth.task.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import device.callback.DrinkWaterReminderCallback;
import device.model.DrinkWaterReminder;

/**
 * Reads the drink-water reminder: the get form (112) of command 0x5D, whose payload is the form
 * that DrinkWaterReminder decodes.
 */
public final class GetDrinkWaterReminderRequest extends GetTask {
    public DrinkWaterReminder reminder;

    public GetDrinkWaterReminderRequest(DrinkWaterReminderCallback callback) {
        super(callback);
    }

    @Override
    public final void complete() {
        if (request != null) {
            ((DrinkWaterReminderCallback) request).onSuccess(reminder);
        }
        release();
    }

    @Override
    public final DataParseState parseResponse(byte[] data) {
        DataParseState result = super.parseResponse(data);
        if (result == DataParseState.DONE) {
            byte[] payload = getPayload();
            if (payload.length < 2) {
                return DataParseState.ERROR;
            }
            reminder = new DrinkWaterReminder(payload);
        }
        return result;
    }

    @Override
    public final byte[] buildData() {
        return new byte[]{0x6F, 0x5D, 0x70, 0x01, 0x00, 0x00, (byte) 0x8F};
    }
}
