package app.ble.request;

import app.bluetooth.task.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import device.callback.MetricListCallback;
import device.model.SocialApp;

import java.util.ArrayList;

/**
 * Reads the social apps that the watch knows: the social command 0x9E with sub-code 1, answered by
 * the sub-code, the count and one type byte an app.
 */
public final class GetModeListRequest extends GetTask {
    public final ArrayList<SocialApp> apps = new ArrayList<>();

    public GetModeListRequest(MetricListCallback callback) {
        super(callback);
    }

    @Override
    public final void complete() {
        if (request != null) {
            ((MetricListCallback) request).onSuccess(apps);
        }
        release();
    }

    @Override
    public final DataParseState parseResponse(byte[] data) {
        DataParseState result = super.parseResponse(data);
        if (result == DataParseState.DONE) {
            byte[] payload = getPayload();
            if (payload.length < 2) {
                return DataParseState.ERROR;
            }
            apps.clear();
            for (int i = 2; i < payload.length; i++) {
                apps.add(new SocialApp(payload[i] & 0xFF));
            }
        }
        return result;
    }

    @Override
    public final byte[] buildData() {
        return new byte[]{111, -98, 112, 1, 0, 1, -113};
    }
}
