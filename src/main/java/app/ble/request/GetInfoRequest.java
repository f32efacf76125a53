package app.ble.request;

import app.bluetooth.task.GetTask;
import app.dalnolix.callback.OsWidgetUtil;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import device.callback.ObjectCallback;
import device.model.IntTriple;

/**
 * Reads the watch's record counts: the get form (112) of the record command 0x5B with sub-code
 * 1, answered by three two-byte little-endian counts (first, second, third value).
 */
public final class GetInfoRequest extends GetTask {
    public final IntTriple info = new IntTriple();

    public GetInfoRequest(ObjectCallback callback) {
        super(callback);
    }

    @Override
    public final void complete() {
        if (request != null) {
            ((ObjectCallback) request).onResult(info);
        }
        release();
    }

    @Override
    public final DataParseState parseResponse(byte[] data) {
        DataParseState result = super.parseResponse(data);
        if (result == DataParseState.DONE) {
            byte[] payload = getPayload();
            if (payload.length < 6) {
                return DataParseState.ERROR;
            }
            info.firstValue = OsWidgetUtil.bytesToIntRange(payload, 0, 2);
            info.secondValue = OsWidgetUtil.bytesToIntRange(payload, 2, 4);
            info.thirdValue = OsWidgetUtil.bytesToIntRange(payload, 4, 6);
        }
        return result;
    }

    @Override
    public final byte[] buildData() {
        return new byte[]{0x6F, 0x5B, 0x70, 0x01, 0x00, 0x01, (byte) 0x8F};
    }
}
