/*
 * Requests records for a time range and decodes the multi-frame reply into Spo2 objects for a
 * QueueListCallback. buildData encodes the range. The MultiGetTask base collects the frames, and
 * on DONE parseResponse reads each frame's alternating key/value varints. Unlike
 * ActivityRecordsTask, the merged list is not sorted, so it keeps frame order and then arrival
 * order.
 */
package app.ble.request;

import app.bluetooth.task.MultiGetTask;
import app.dalnolix.callback.OsWidgetUtil;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import device.callback.QueueListCallback;
import device.model.Spo2;
import util.Pair2;

import java.util.ArrayList;

public final class SleepSegmentsTask extends MultiGetTask {

    /**
     * Null until a DONE parse, then rebuilt from every frame.
     */
    public ArrayList records;
    public final long startTime;
    public final long endTime;

    public SleepSegmentsTask(long startTime, long endTime, int frameCount, QueueListCallback queueListCallback) {
        super(queueListCallback, frameCount);
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final DataParseState parseResponse(byte[] data) {
        DataParseState state = super.parseResponse(data);
        if (state == DataParseState.DONE) {
            ArrayList frames = this.frames;
            this.records = new ArrayList();
            for (int j = 0; j < frames.size(); j = j + 1) {
                byte[] bytes = (byte[]) frames.get(j);
                // This per-frame list shadows the records field; this.records below refers to the
                // merged result.
                ArrayList records = new ArrayList();
                // Varints alternate between a field key and its value
                boolean isKey = true;
                int offset = 0, type = 0;
                // Key 0 sets this base time for the frame, and keys 1 and 2 are seconds after or
                // before it. Example: key 0 with value 50, then key 2 with value 10, gives 50000
                // and then 40000.
                long base = 0;
                // Catches values that arrive before any time key; it is never added, so those
                // values are lost.
                Spo2 spo2 = new Spo2();
                while (offset < bytes.length) {
                    Pair2 result = OsWidgetUtil.readVarint(offset, bytes);
                    offset = (Integer) result.next;
                    long value = (Long) result.value;
                    if (isKey) {
                        type = (int) value;
                    } else {
                        switch (type) {
                            case 0:
                                spo2 = new Spo2();
                                spo2.time = value * 1000;
                                base = spo2.time;
                                records.add(spo2);
                                break;
                            case 1:
                                spo2 = new Spo2();
                                spo2.time = base + value * 1000;
                                records.add(spo2);
                                break;
                            case 2:
                                spo2 = new Spo2();
                                spo2.time = base + (value * -1) * 1000;
                                records.add(spo2);
                                break;
                            // Key 11 sets the reading on the record most recently started; other
                            // keys are ignored.
                            case 11:
                                spo2.spo2 = (int) value;
                                break;
                            default:
                                break;
                        }
                    }
                    isKey = !isKey;
                }
                this.records.addAll(records);
            }
        }
        return state;
    }

    @Override
    public final void complete() {
        // Release runs whether or not a callback was given.
        if (this.request == null) {
            release();
        } else {
            ((QueueListCallback) this.request).onSuccess(this.records);
            release();
        }
    }

    @Override
    public final byte[] buildData() {
        // Division by 1000 truncates, so 7999 becomes 7.
        byte[] startBytes = OsWidgetUtil.longToBytesLE(4, startTime / 1000);
        byte[] endBytes = OsWidgetUtil.longToBytesLE(4, endTime / 1000);
        byte[] lengthBytes = OsWidgetUtil.intToBytesLE(11, 2);
        byte[] packet = new byte[17];
        packet[0] = 111;
        packet[1] = -66;
        packet[2] = 112;
        packet[3] = lengthBytes[0];
        packet[4] = lengthBytes[1];
        // Same 17-byte layout as ActivityRecordsTask's request, with 6, 6, 8 at bytes 5 to 7
        // instead of 1, 1, 8.
        packet[5] = 6;
        packet[6] = 6;
        packet[7] = 8;
        System.arraycopy(startBytes, 0, packet, 8, 4);
        System.arraycopy(endBytes, 0, packet, 12, 4);
        packet[16] = -113;
        return packet;
    }
}
