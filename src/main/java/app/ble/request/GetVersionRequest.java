package app.ble.request;

import app.bluetooth.task.GetTask;
import device.callback.RawDataCallback;

/**
 * Reads the firmware version record (0x03 sub-code 7, the one GetAsciiStringRequest reads as text)
 * and hands its payload on as raw bytes.
 */
public final class GetVersionRequest extends GetTask {
    public GetVersionRequest(RawDataCallback callback) {
        super(callback);
    }

    @Override
    public final void complete() {
        if (request != null) {
            ((RawDataCallback) request).onData(recvBytes == null ? null : getPayload());
        }
        release();
    }

    @Override
    public final byte[] buildData() {
        return new byte[]{0x6F, 0x03, 0x70, 0x01, 0x00, 0x07, (byte) 0x8F};
    }
}
