package app.ble.request;

import app.bluetooth.task.MultiGetTask;
import app.dalnolix.callback.OsWidgetUtil;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import device.callback.DeviceListCallback;
import device.model.SleepPoint;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Fetches the sleep points of a time range (the range query 0xBE with sleep's tag 8, as
 * HistoryTask) in the given number of frames; each frame holds 7-byte points as SleepPoint reads.
 */
public final class GetSleepDataRequest extends MultiGetTask {
    public final long startTime, endTime;
    public ArrayList<SleepPoint> points;

    public GetSleepDataRequest(long startTime, long endTime, int frameCount, DeviceListCallback callback) {
        super(callback, frameCount);
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final DataParseState parseResponse(byte[] data) {
        DataParseState state = super.parseResponse(data);
        if (state == DataParseState.DONE) {
            points = readPoints(frames);
        }
        return state;
    }

    /** The 7-byte points of every frame, in frame order. */
    static ArrayList<SleepPoint> readPoints(ArrayList frames) {
        ArrayList<SleepPoint> points = new ArrayList<>();
        for (Object frame : frames) {
            byte[] bytes = (byte[]) frame;
            for (int i = 0; i + 7 <= bytes.length; i += 7) {
                points.add(new SleepPoint(Arrays.copyOfRange(bytes, i, i + 7)));
            }
        }
        return points;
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
        byte[] start = OsWidgetUtil.longToBytesLE(4, startTime / 1000);
        byte[] end = OsWidgetUtil.longToBytesLE(4, endTime / 1000);
        return new byte[]{111, -66, 112, 11, 0, 8, 8, 8, start[0], start[1], start[2], start[3], end[0], end[1], end[2], end[3], -113};
    }
}
