package app.ble.request;

import app.bluetooth.task.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import device.callback.RecordListCallback;
import device.model.IntBoolPair;

import java.util.ArrayList;

/**
 * Reads the social apps' notification switches: the get form (112) of the command 0x9E that
 * SetDoNotDisturbTask sets, answered in the form it writes (sub-code 0, the entry count, then per
 * entry its length 2, the app type and 1 for on).
 */
public final class GetSwitchStatesRequest extends GetTask {
    public final ArrayList<IntBoolPair> switches = new ArrayList<>();

    public GetSwitchStatesRequest(RecordListCallback callback) {
        super(callback);
    }

    @Override
    public final void complete() {
        if (request != null) {
            ((RecordListCallback) request).onSuccess(switches);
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
            switches.clear();
            for (int i = 2; i + 2 < payload.length; i += 3) {
                switches.add(new IntBoolPair(payload[i + 1] & 0xFF, payload[i + 2] == 1));
            }
        }
        return result;
    }

    @Override
    public final byte[] buildData() {
        return new byte[]{111, -98, 112, 1, 0, 0, -113};
    }
}
