/*
 * Requests activity records for a time range and turns the multi-frame reply into a time-sorted
 * list of Sport entries. buildData encodes the range. The MultiGetTask base gathers the frames,
 * and on DONE parseResponse decodes each frame's alternating key/value varints. complete hands the
 * list to the ReportListCallback if there is one, and releases the task on both paths.
 */
package app.ble.request;

import app.bluetooth.task.MultiGetTask;
import app.dalnolix.callback.OsWidgetUtil;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import device.callback.ReportListCallback;
import device.model.Sport;
import util.Pair2;

import java.util.ArrayList;
import java.util.Collections;

public final class ActivityRecordsTask extends MultiGetTask {

    public final long startTime;
    public final long endTime;
    /**
     * Null until a parse reaches DONE; each DONE parse then rebuilds it from all frames.
     */
    public ArrayList records;


    public ActivityRecordsTask(long startTime, long endTime, int frameCount, ReportListCallback reportListCallback) {
        super(reportListCallback, frameCount);
        this.startTime = startTime;
        this.endTime = endTime;
    }


    @Override
    public final DataParseState parseResponse(byte[] payload) {
        DataParseState state = super.parseResponse(payload);
        if (state == DataParseState.DONE) {
            ArrayList frames = this.frames;
            this.records = new ArrayList();
            for (int j = 0; j < frames.size(); j = j + 1) {
                byte[] bytes = (byte[]) frames.get(j);
                ArrayList sports = new ArrayList();
                int offset = 0;
                // Varints alternate between a field key and its value
                boolean hasType = true;
                // Key 0 sets this base for the frame, and keys 1 and 2 add or subtract seconds
                // from it. Example: key 0 with value 100, then key 1 with 60 and key 2 with 30,
                // give times 100000, 160000 and 70000.
                long base = 0;
                int type = 0;
                // Values that arrive before any time key land on this Sport, which is never added
                // to the list, so they are dropped.
                Sport sport = new Sport();
                while (offset < bytes.length) {
                    Pair2 result = OsWidgetUtil.readVarint(offset, bytes);
                    offset = (Integer) result.next;
                    long value = (Long) result.value;
                    if (hasType) {
                        type = (int) value;
                    } else {
                        switch (type) {
                            case 0:
                                sport = new Sport();
                                sport.time = value * 1000;
                                base = sport.time;
                                sports.add(sport);
                                break;
                            case 1:
                                sport = new Sport();
                                sport.time = base + value * 1000;
                                sports.add(sport);
                                break;
                            case 2:
                                sport = new Sport();
                                sport.time = base + (value * -1) * 1000;
                                sports.add(sport);
                                break;
                            // Keys 3 to 6 fill the Sport most recently started; other keys are
                            // read and ignored.
                            case 3:
                                sport.step = value;
                                break;
                            case 5:
                                sport.distance = value;
                                break;
                            case 4:
                                sport.calorie = value;
                                break;
                            case 6:
                                sport.duration = (int) value;
                                break;
                        }
                    }
                    hasType = !hasType;
                }
                this.records.addAll(sports);
            }
            // One sort after all frames are merged gives a single ascending list, even when frames
            // or offsets arrive out of order.
            Collections.sort(this.records, new RecordTimeComparator());
        }
        return state;
    }


    @Override
    public final void complete() {
        if (this.request == null) {
            release();
        } else {
            ((ReportListCallback) this.request).onSuccess(this.records);
            release();
        }
    }


    @Override
    public final byte[] buildData() {
        // The division truncates, so 90500 becomes 90; the parser multiplies by 1000 to scale
        // back.
        byte[] startBytes = OsWidgetUtil.longToBytesLE(4, startTime / 1000);
        byte[] endBytes = OsWidgetUtil.longToBytesLE(4, endTime / 1000);
        byte[] lengthBytes = OsWidgetUtil.intToBytesLE(11, 2);
        // The packet is a fixed 17 bytes. The length 11 at indices 3 and 4 counts bytes 5 to 15,
        // which hold 1, 1, 8, then the start at 8 and the end at 12.
        byte[] packet = new byte[17];
        packet[0] = 111;
        packet[1] = -66;
        packet[2] = 112;
        packet[3] = lengthBytes[0];
        packet[4] = lengthBytes[1];
        packet[5] = 1;
        packet[6] = 1;
        packet[7] = 8;
        System.arraycopy(startBytes, 0, packet, 8, 4);
        System.arraycopy(endBytes, 0, packet, 12, 4);
        packet[16] = -113;
        return packet;
    }
}
