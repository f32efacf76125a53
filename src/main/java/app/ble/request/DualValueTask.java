/*
 * Reads a two-byte reply at Urgent priority, passes one int to a ResultListener when complete
 * runs, then releases the task. The request frame matches ByteValueTask's except for its payload
 * byte.
 */
package app.ble.request;

import app.bluetooth.task.GetTask;
import app.ble.connect.ConnectCallbackAdapter;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.Task;
import listener.ResultListener;

public final class DualValueTask extends GetTask {
    public int value;

    public DualValueTask(ConnectCallbackAdapter callback) {
        super(callback);
        this.priority = Task.Priority.Urgent;
    }

    @Override
    public final void complete() {
        if (this.request == null) {
            release();
            return;
        }
        ((ResultListener) this.request).onResult(this.value);
        release();
    }

    @Override
    public final DataParseState parseResponse(byte[] original) {
        DataParseState parseState = super.parseResponse(original);
        if (parseState == DataParseState.DONE) {
            byte[] data = getPayload();
            // At least two payload bytes are required; fewer turn DONE into ERROR.
            if (data.length < 2) {
                return DataParseState.ERROR;
            }
            int high = data[0];
            int low = data[1];
            // value comes from the second payload byte with its sign kept, so it lies between -128
            // and 127.
            this.value = low;
        }
        return parseState;
    }

    @Override
    public final byte[] buildData() {
        return new byte[]{0x6f, (byte) 0x9c, 0x70,1, 0, 0, (byte) 0x8f};
    }
}
