package app.ble.request;

import app.bluetooth.task.GetTask;
import java.nio.charset.StandardCharsets;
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
            if (payload.length > 1) {
                // The remaining bytes are decoded as UTF-8 text. An empty or one-byte payload gives
                // an empty name.
                nameBuilder.append(new String(payload, 1, payload.length - 1, StandardCharsets.UTF_8));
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
