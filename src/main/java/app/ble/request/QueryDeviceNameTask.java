package app.ble.request;

import app.bluetooth.task.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import device.callback.StringCallback;

public final class QueryDeviceNameTask extends GetTask {

    public String name;


    public QueryDeviceNameTask(StringCallback stringCallback) {
        super(stringCallback);
    }


    @Override
    public final void complete() {
        if (this.request == null) {
            release();
        } else {
            ((StringCallback) this.request).onSuccess(this.name);
            release();
        }
    }


    @Override
    public final DataParseState parseResponse(byte[] data) {
        DataParseState state = super.parseResponse(data);
        if (state == DataParseState.DONE) {
            byte[] payload = getPayload();
            StringBuilder nameBuilder = new StringBuilder();
            // The first payload byte is not part of the name
            for (int i = 1; i < payload.length; i++) {
                // Each byte becomes one char with sign extension, so only ASCII passes through
                // unchanged and multi-byte text is not decoded. An empty or one-byte payload gives
                // an empty name.
                nameBuilder.append((char) payload[i]);
            }
            this.name = nameBuilder.toString();
        }
        return state;
    }


    @Override
    public final byte[] buildData() {
        return new byte[]{111, 3, 112, 1, 0, 0, -113};
    }
}
