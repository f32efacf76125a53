/*
 * Reads one status byte and reports it as an unsigned int through an IntCallback in complete, then
 * calls release. The superclass's parseResponse decides when the reply is DONE.
 */
package app.ble.request;

import app.bluetooth.task.GetTask;
import app.ble.connect.ConnectResultRelay;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import device.callback.IntCallback;

public final class StatusReadTask extends GetTask {
    public int value;

    public StatusReadTask(ConnectResultRelay request) {
        super(request);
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
            // An empty payload makes the reply an ERROR instead of reading a byte that is not
            // there.
            if (data.length < 1) {
                return DataParseState.ERROR;
            }
            // Masking with 0xFF keeps the value in 0..255, so a byte 0xFF arrives as 255 rather
            // than -1.
            this.value = data[0] & 0xFF;
        }
        return parseState;
    }

    @Override
    public final byte[] buildData() {
        return new byte[]{0x6f, (byte) 0xda, 0x70,1, 0, 0, (byte) 0x8f};
    }
}
