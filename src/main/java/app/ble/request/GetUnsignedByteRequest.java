/*
 * Reads a single unsigned byte from the device and reports it as an int. buildData gives the fixed
 * request frame. After the inherited parse reports DONE, an empty payload becomes ERROR; otherwise
 * the first byte is stored in value, which complete passes to the IntCallback before release.
 */
package app.ble.request;

import device.callback.IntCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import app.bluetooth.task.GetTask;

public final class GetUnsignedByteRequest extends GetTask {
    public int value;

    public GetUnsignedByteRequest(IntCallback callback) {
        super(callback);
    }

    @Override
    public final void complete() {
        if (request == null) {
            release();
            return;
        }
        ((IntCallback) request).onSuccess(value);
        release();
    }

    @Override
    public final DataParseState parseResponse(byte[] data) {
        DataParseState result = super.parseResponse(data);
        if (result == DataParseState.DONE) {
            byte[] payload = getPayload();
            if (payload.length < 1) {
                return DataParseState.ERROR;
            }
            // Masking with 0xFF keeps the result in 0 to 255, so payload byte 0xC8 gives 200
            // rather than the signed -56.
            value = payload[0] & 0xFF;
        }
        return result;
    }

    @Override
    public final byte[] buildData() {
        return new byte[]{0x6F, 0x66, 0x70, 0x01, 0x00, 0x00, (byte) 0x8F};
    }
}
