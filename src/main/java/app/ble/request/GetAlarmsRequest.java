package app.ble.request;

import app.bluetooth.task.MultiGetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Alarm;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import device.callback.AlarmListCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the alarms: the get form (112) of the alarm command 0x9C with sub-code 1, answered by
 * one frame an alarm (count frames, the count that DualValueTask read), each in the form that
 * AlarmSetCommand writes and Alarm decodes.
 */
public final class GetAlarmsRequest extends MultiGetTask {
    public final List<Alarm> alarms = new ArrayList<>();

    public GetAlarmsRequest(int count, AlarmListCallback callback) {
        super(callback, count);
    }

    @Override
    public final void complete() {
        if (request != null) {
            ((AlarmListCallback) request).onSuccess(alarms);
        }
        release();
    }

    @Override
    public final DataParseState parseResponse(byte[] data) {
        DataParseState state = super.parseResponse(data);
        if (state == DataParseState.DONE) {
            alarms.clear();
            for (Object frame : frames) {
                alarms.add(new Alarm((byte[]) frame));
            }
        }
        return state;
    }

    @Override
    public final byte[] buildData() {
        return new byte[]{0x6f, (byte) 0x9c, 0x70, 1, 0, 1, (byte) 0x8f};
    }
}
