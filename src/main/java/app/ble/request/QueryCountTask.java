/*
 * Queries a count at Urgent priority, decodes the whole reply payload with
 * OsWidgetUtil.bytesToIntLE and reports it to an IntCallback. complete releases the task whether
 * or not a callback was given.
 */
package app.ble.request;

import app.bluetooth.task.GetTask;
import app.dalnolix.callback.OsWidgetUtil;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.Task;
import device.callback.IntCallback;

public final class QueryCountTask extends GetTask {

    public int value;


    public QueryCountTask(IntCallback intCallback) {
        super(intCallback);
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
    public final DataParseState parseResponse(byte[] data) {
        DataParseState state = super.parseResponse(data);
        if (state == DataParseState.DONE) {
            // Only a DONE state updates value; before the first DONE parse it holds the int
            // default 0.
            this.value = OsWidgetUtil.bytesToIntLE(getPayload());
        }
        return state;
    }


    @Override
    public final byte[] buildData() {
        return new byte[]{111, 37, 112, 1, 0, 0, -113};
    }
}
