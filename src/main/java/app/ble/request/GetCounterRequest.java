/*
 * Reads an integer count from the device. buildData supplies the fixed request frame. When the
 * inherited parseResponse reports DONE, the payload is checked for at least four bytes and decoded
 * little-endian into count. complete then hands count to the callback and releases the task.
 */
package app.ble.request;

import device.callback.IntCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import app.ble.connect.SleepMergeCallback;
import app.bluetooth.task.GetTask;
import app.dalnolix.callback.OsWidgetUtil;

public final class GetCounterRequest extends GetTask {
    public int count;

    public GetCounterRequest(SleepMergeCallback callback) {
        super(callback);
    }

    @Override
    public final void complete() {
        if (request == null) {
            release();
            return;
        }
        ((IntCallback) request).onSuccess(count);
        release();
    }

    @Override
    public final DataParseState parseResponse(byte[] data) {
        DataParseState result = super.parseResponse(data);
        if (result == DataParseState.DONE) {
            byte[] payload = getPayload();
            // A payload shorter than four bytes turns a DONE parse into ERROR, so count keeps its
            // previous value and the short payload is never decoded.
            if (payload.length < 4) {
                return DataParseState.ERROR;
            }
            count = OsWidgetUtil.bytesToIntLE(payload);
        }
        return result;
    }

    @Override
    public final byte[] buildData() {
        return new byte[]{0x6F, (byte) 0xBC, 0x70, 0x01, 0x00, 0x02, (byte) 0x8F};
    }
}
