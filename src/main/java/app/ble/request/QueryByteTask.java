/*
 * Queries a single byte from the device at Urgent priority and reports it to an IntCallback.
 */
package app.ble.request;

import app.bluetooth.task.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.Task;
import device.callback.IntCallback;

public final class QueryByteTask extends GetTask {

    public int value;


    public QueryByteTask(IntCallback intCallback) {
        super(intCallback);
        this.priority = Task.Priority.Urgent;
    }


    @Override
    public final void complete() {
        // Release runs whether or not a callback was given.
        if (this.request == null) {
            release();
        } else {
            ((IntCallback) this.request).onSuccess(this.value);
            release();
        }
    }


    @Override
    public final DataParseState parseResponse(byte[] data) {
        DataParseState state = super.parseResponse(data);
        if (state == DataParseState.DONE) {
            // The first payload byte is sign-extended, so 0xFF yields -1 and 0x7F yields 127; any
            // further bytes are ignored.
            this.value = getPayload()[0];
        }
        return state;
    }


    @Override
    public final byte[] buildData() {
        return new byte[]{111, 8, 112, 1, 0, 0, -113};
    }
}
