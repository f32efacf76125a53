/*
 * Asks the device for workouts between startTime and endTime and decodes the multi-frame reply
 * into Workout objects sorted by end time. buildData sends both bounds as 4-byte second counts.
 * Once the superclass reports DONE, parseResponse reads each frame as alternating variable-length
 * keys and values, starts a new Workout at key 0x10 and fills the current one from the keys that
 * follow. complete passes the sorted list to the callback and releases the task.
 */
package app.ble.request;

import app.bluetooth.task.MultiGetTask;
import app.ble.connect.SessionDetailCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import device.callback.ResultListCallback;
import device.model.Workout;
import util.Pair2;
import workout.WorkoutTypes;
import app.dalnolix.callback.OsWidgetUtil;

import java.util.ArrayList;
import java.util.Collections;

public final class WorkoutRangeTask extends MultiGetTask {

    /**
     * Null until a parse reaches DONE, then rebuilt from all frames each time.
     */
    public ArrayList<Workout> workouts;
    /**
     * Holds milliseconds as given to the constructor; buildData divides them by 1000.
     */
    public final long startTime;
    public final long endTime;

    public WorkoutRangeTask(long startTime, long endTime, int requestId, SessionDetailCallback callback) {
        super(callback, requestId);
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void complete() {
        if (this.request == null) {
            release();
            return;
        }
        ((ResultListCallback) this.request).onSuccess(this.workouts);
        release();
    }

    @Override
    public final DataParseState parseResponse(byte[] data) {
        DataParseState parseState = super.parseResponse(data);
        if (parseState == DataParseState.DONE) {
            ArrayList<byte[]> chunks = this.frames;
            this.workouts = new ArrayList<>();
            for (int i = 0; i < chunks.size(); i++) {
                byte[] bytes = chunks.get(i);
                // Workouts found in one frame are gathered here and appended together, so frames
                // stay in arrival order until the sort.
                ArrayList<Workout> chunkList = new ArrayList<>();
                // This placeholder is never added to the list, so values whose key comes before
                // the first 0x10 in a frame are written to it and discarded.
                Workout workout = new Workout();
                // 数据为交替出现的 key / value 变长整数
                boolean isKey = true;
                int key = 0;
                int n = 0;
                while (n < bytes.length) {
                    // next becomes the position for the following read and value the decoded
                    // number; keys and values alternate, so an unknown key still consumes its
                    // value.
                    Pair2 pair = OsWidgetUtil.readVarint(n, bytes);
                    n = (Integer) pair.next;
                    long value = (Long) pair.value;
                    if (isKey) {
                        key = (int) value;
                    } else {
                        switch (key) {
                            case 0x10: {
                                // Each 0x10 opens and lists a new record, so one frame can carry
                                // several workouts. Decoded pairs 0x10,100 then 0x11,160 then
                                // 0x10,200 give two workouts: the first starts at 100000 ms and
                                // ends at 160000 ms, the second starts at 200000 ms.
                                workout = new Workout();
                                workout.startTime = 1000L * value;
                                chunkList.add(workout);
                                break;
                            }
                            case 0x11: {
                                workout.endTime = 1000L * value;
                                break;
                            }
                            case 0x12: {
                                // type is stored even when null, and WorkoutTypes.check is called
                                // only for a non-null type.
                                WorkoutType type = WorkoutType.valueOf((int) value);
                                workout.type = type;
                                if (type != null) {
                                    WorkoutTypes.check(type);
                                }
                                break;
                            }
                            // The remaining keys store raw values on the current record with no
                            // unit conversion; only start and end times are scaled.
                            case 0x13: {
                                workout.step = value;
                                break;
                            }
                            case 0x14: {
                                workout.calories = value;
                                break;
                            }
                            case 0x15: {
                                workout.distance = value;
                                break;
                            }
                            case 0x16: {
                                workout.duration = value;
                                break;
                            }
                            case 0x17: {
                                // bpm, cadence, maxBpm and minBpm are narrowed to int.
                                workout.bpm = (int) value;
                                break;
                            }
                            case 0x18: {
                                workout.cadence = (int) value;
                                break;
                            }
                            case 0x19: {
                                workout.pace = value;
                                break;
                            }
                            case 0x1a: {
                                workout.speed = value;
                                break;
                            }
                            case 0x1b: {
                                workout.warmupDuration = value;
                                break;
                            }
                            case 0x1c: {
                                workout.burningDuration = value;
                                break;
                            }
                            case 0x1d: {
                                workout.aerobicDuration = value;
                                break;
                            }
                            case 0x1e: {
                                workout.anaerobicDuration = value;
                                break;
                            }
                            case 0x1f: {
                                workout.limitDuration = value;
                                break;
                            }
                            case 0x20: {
                                workout.restingDuration = value;
                                break;
                            }
                            case 0x21: {
                                workout.maxBpm = (int) value;
                                break;
                            }
                            case 0x22: {
                                workout.minBpm = (int) value;
                                break;
                            }
                            // Unrecognised keys are skipped, and the key/value alternation below
                            // still advances.
                            default: {
                                break;
                            }
                        }
                    }
                    // Flipping after every number pairs values with keys; a trailing key with no
                    // value is read and ignored.
                    isKey = !isKey;
                }
                this.workouts.addAll(chunkList);
            }
            // Collections.sort is stable, so workouts with equal end times keep the order in which
            // they were read.
            Collections.sort(this.workouts, new TimeComparator());
        }
        return parseState;
    }

    @Override
    public final byte[] buildData() {
        // Both bounds go out as whole seconds in 4 bytes from longToBytesLE; for example, 86400000
        // ms becomes 86400.
        byte[] startBytes = OsWidgetUtil.longToBytesLE(4, this.startTime / 1000L);
        byte[] endBytes = OsWidgetUtil.longToBytesLE(4, this.endTime / 1000L);
        byte[] lengthBytes = OsWidgetUtil.intToBytesLE(11, 2);
        // The frame takes the first 11 payload bytes, matching the length of 11: the bytes 7, 7,
        // 8, then the start seconds, then the end seconds.
        byte[] payload = new byte[15];
        payload[0] = 7;
        payload[1] = 7;
        payload[2] = 8;
        System.arraycopy(startBytes, 0, payload, 3, 4);
        System.arraycopy(endBytes, 0, payload, 7, 4);
        // The frame is 17 bytes: three header bytes, two length bytes, 11 payload bytes and the
        // trailer.
        byte[] frame = new byte[17];
        frame[0] = 0x6f;                     //'o'
        frame[1] = (byte) 0xbe;
        frame[2] = 0x70;              //'p'
        frame[3] = lengthBytes[0];
        frame[4] = lengthBytes[1];
        System.arraycopy(payload, 0, frame, 5, 11);
        frame[16] = (byte) 0x8f;
        return frame;
    }
}
