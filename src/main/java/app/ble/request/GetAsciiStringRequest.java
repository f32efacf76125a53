/*
 * Asks the device for a string and hands it to a StringCallback. buildData supplies the constant
 * request frame. Once the inherited parseResponse reports DONE, the payload after its first byte
 * is turned into text. complete then passes that text to the callback and releases the task.
 */
package app.ble.request;

import device.callback.StringCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import app.bluetooth.task.GetTask;

public final class GetAsciiStringRequest extends GetTask {
    public String text;

    public GetAsciiStringRequest(StringCallback callback) {
        super(callback);
    }

    @Override
    public final void complete() {
        if (request == null) {
            release();
            return;
        }
        ((StringCallback) request).onSuccess(text);
        release();
    }

    @Override
    public final DataParseState parseResponse(byte[] data) {
        DataParseState result = super.parseResponse(data);
        if (result == DataParseState.DONE) {
            byte[] payload = getPayload();
            StringBuilder builder = new StringBuilder();
            // Starting at index 1 drops the first payload byte, so a payload of one byte or none
            // gives an empty string; each later byte is cast straight to a char.
            for (int i = 1; i < payload.length; i++) {
                builder.append((char) payload[i]);
            }
            text = builder.toString();
        }
        return result;
    }

    @Override
    public final byte[] buildData() {
        return new byte[]{0x6F, 0x03, 0x70, 0x01, 0x00, 0x07, (byte) 0x8F};
    }
}
