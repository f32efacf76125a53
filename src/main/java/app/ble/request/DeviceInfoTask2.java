/*
 * Reads a record from the device, builds a SedentaryReminder from the payload and hands it to a
 * ModelCallback in complete. The superclass's parseResponse decides when the reply is DONE, and
 * only then is the payload checked and parsed.
 */
package app.ble.request;

import app.bluetooth.task.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import device.callback.ModelCallback;
import device.model.SedentaryReminder;

public final class DeviceInfoTask2 extends GetTask {
    public SedentaryReminder info;

    public DeviceInfoTask2(ModelCallback request) {
        super(request);
    }

    @Override
    public final void complete() {
        if (this.request == null) {
            release();
            return;
        }
        ((ModelCallback) this.request).onSuccess(this.info);
        release();
    }

    @Override
    public final DataParseState parseResponse(byte[] original) {
        DataParseState parseState = super.parseResponse(original);
        if (parseState == DataParseState.DONE) {
            byte[] data = getPayload();
            // Payloads shorter than 2 bytes are reported as ERROR, and no SedentaryReminder is
            // built.
            if (data.length < 2) {
                return DataParseState.ERROR;
            }
            this.info = new SedentaryReminder(data);
        }
        return parseState;
    }

    @Override
    public final byte[] buildData() {
        // The read frame carries one payload byte, 0.
        return new byte[]{0x6f, 0x5e, 0x70, 1, 0, 0, (byte) 0x8f};
    }
}
