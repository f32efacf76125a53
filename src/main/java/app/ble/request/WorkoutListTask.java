/*
 * Requests the list of workout records and turns each reply frame into a Workout for a callback.
 * Once the superclass's multi-frame parse is DONE, every frame is length-checked and parsed.
 * complete hands the list to the callback as a ResultListCallback and releases the task.
 */
package app.ble.request;

import app.bluetooth.task.MultiGetTask;
import app.ble.connect.SessionListCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import device.callback.ResultListCallback;
import device.model.Workout;

import java.util.ArrayList;

public final class WorkoutListTask extends MultiGetTask {

    public ArrayList<Workout> records;

    public WorkoutListTask(int requestId, SessionListCallback callback) {
        super(callback, requestId);
    }

    @Override
    public final void complete() {
        if (this.request == null) {
            release();
            return;
        }
        ((ResultListCallback) this.request).onSuccess(this.records);
        release();
    }

    @Override
    public final DataParseState parseResponse(byte[] data) {
        DataParseState parseState = super.parseResponse(data);
        if (parseState == DataParseState.DONE) {
            ArrayList<byte[]> chunks = this.frames;
            this.records = new ArrayList<>();
            for (int i = 0; i < chunks.size(); i++) {
                byte[] bytes = chunks.get(i);
                // Each frame must be at least 23 bytes (7 + 16); one shorter frame makes the whole
                // parse return ERROR, and records then holds only the entries added before it.
                if (bytes.length < 7 + 16) {
                    return DataParseState.ERROR;
                }
                Workout workout = new Workout(bytes);
                this.records.add(workout);
            }
        }
        return parseState;
    }

    @Override
    public final byte[] buildData() {
        byte[] data = new byte[8];
        data[0] = 0x6f;                     //'o'
        data[1] = 0x67;                     //'g'
        data[2] = (byte) 0x70;
        data[3] = 2;                       //长度
        data[4] = 0;
        data[5] = 0;
        // The payload is the two bytes 0 and 1, matching the length of 2.
        data[6] = (byte) 0x01;
        data[7] = (byte) 0x8f;
        return data;
    }
}
