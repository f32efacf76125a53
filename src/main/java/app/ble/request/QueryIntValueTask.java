/*
 * Queries an integer value at Urgent priority, decodes the full reply payload with
 * OsWidgetUtil.bytesToIntLE and reports it to an IntCallback.
 */
package app.ble.request;

import app.bluetooth.task.GetTask;
import app.dalnolix.callback.OsWidgetUtil;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.Task;
import device.callback.IntCallback;

public final class QueryIntValueTask extends GetTask {
    public int value;


    public QueryIntValueTask(IntCallback request) {
        super(request);
        this.priority = Task.Priority.Urgent;
    }


    @Override
    public final void complete() {
        if (this.request == null) {
            release();
        } else {
            ((IntCallback) this.request).onSuccess(this.value);
            release();
        }
    }


    @Override
    public final DataParseState parseResponse(byte[] payload) {
        DataParseState state = super.parseResponse(payload);
        if (state == DataParseState.DONE) {
            // Only a DONE state updates value; other parse states leave the previous result in
            // place.
            this.value = OsWidgetUtil.bytesToIntLE(getPayload());
        }
        return state;
    }


    @Override
    public final byte[] buildData() {
        // Same seven-byte query shape as QueryCountTask, differing only in the byte at index 1.
        return new byte[]{111, -108, 112, 1, 0, 0, -113};
    }
}
