package app.ble.request;

import app.bluetooth.task.MultiGetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import device.callback.DeviceListCallback;
import device.model.SleepPoint;

import java.util.ArrayList;

/**
 * Reads the stored sleep points whose count GetInfoRequest gave (the record command 0x5B, get
 * form, sub-code 2) in that many frames of 7-byte points.
 */
public final class EcgDataReader extends MultiGetTask {
    public ArrayList<SleepPoint> points;

    public EcgDataReader(int count, DeviceListCallback callback) {
        super(callback, count);
    }

    @Override
    public final DataParseState parseResponse(byte[] data) {
        DataParseState state = super.parseResponse(data);
        if (state == DataParseState.DONE) {
            points = GetSleepDataRequest.readPoints(frames);
        }
        return state;
    }

    @Override
    public final void complete() {
        if (request != null) {
            ((DeviceListCallback) request).onSuccess(points == null ? new ArrayList<>() : points);
        }
        release();
    }

    @Override
    public final byte[] buildData() {
        return new byte[]{0x6F, 0x5B, 0x70, 0x01, 0x00, 0x02, (byte) 0x8F};
    }
}
