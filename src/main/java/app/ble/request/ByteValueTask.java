/*
 * Reads a single byte value from the device at Urgent priority and reports it as an int through
 * the request's IntCallback. parseResponse keeps the first payload byte once the superclass says
 * DONE, and complete passes it on before release.
 */
package app.ble.request;

import app.bluetooth.task.GetTask;
import app.ble.connect.ByteValueRequest;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.Task;
import device.callback.IntCallback;

public final class ByteValueTask extends GetTask {
    public int value;

    public ByteValueTask(ByteValueRequest request) {
        super(request);
        this.priority = Task.Priority.Urgent;
    }

    @Override
    public final void complete() {
        if (this.request == null) {
            release();
            return;
        }
        ((IntCallback) this.request).onSuccess(this.value);
        release();
    }

    @Override
    public final DataParseState parseResponse(byte[] original) {
        DataParseState parseState = super.parseResponse(original);
        if (parseState == DataParseState.DONE) {
            byte[] data = getPayload();
            // An empty payload turns a DONE into ERROR, so the code never reads past the end of
            // the payload.
            if (data.length < 1) {
                return DataParseState.ERROR;
            }
            // The byte is widened with its sign, so value ranges from -128 to 127 and a byte 0xFF
            // arrives as -1.
            int b = data[0];
            this.value = b;
        }
        return parseState;
    }

    @Override
    public final byte[] buildData() {
        // The payload byte here is 4; DualValueTask sends the same first bytes with 0.
        return new byte[]{0x6f, (byte) 0x9c, 0x70,1, 0, 4, (byte) 0x8f};
    }
}
