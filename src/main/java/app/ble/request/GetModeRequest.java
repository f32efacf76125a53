/*
 * Fetches the device's current mode as one number, and is queued at Urgent priority. buildData
 * sends a fixed frame. When the inherited parse reports DONE, the first payload byte becomes mode,
 * which complete passes to the IntCallback before releasing the task.
 */
package app.ble.request;

import device.callback.IntCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.Task;
import app.bluetooth.task.GetTask;

/**
 * 获取模式
 */
public final class GetModeRequest extends GetTask {


    public int mode;


    public GetModeRequest(IntCallback callback) {
        super(callback);
        this.priority = Task.Priority.Urgent;
    }

    @Override
    public final void complete() {
        if (request == null) {
            release();
            return;
        }
        ((IntCallback) request).onSuccess(mode);
        release();
    }

    @Override
    public final DataParseState parseResponse(byte[] data) {
        DataParseState result = super.parseResponse(data);
        if (result == DataParseState.DONE) {
            byte[] payload = getPayload();
            // The byte is sign-extended with no 0xFF mask, unlike GetUnsignedByteRequest, so a
            // payload byte 0xFF is stored as -1 rather than 255.
            mode = payload[0];
        }
        return result;
    }

    @Override
    public final byte[] buildData() {
        return new byte[]{0x6F, 0x5C, 0x70, 0x01, 0x00, 0x00, (byte) 0x8F};
    }
}
