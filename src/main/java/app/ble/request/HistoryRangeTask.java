/*
 * Multi-frame get task that requests heart-rate history for a time range and returns it as
 * Heartrate records. After the base parseResponse reports DONE, each collected frame is read as
 * alternating varint tag and value. Tags 0, 1 and 2 open a record with a time, and tag 7 sets its
 * bpm. Records from all frames are joined in frame order, without sorting, and complete() hands
 * them to the ItemListCallback.
 */
package app.ble.request;

import app.bluetooth.task.MultiGetTask;
import app.dalnolix.callback.OsWidgetUtil;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import device.callback.ItemListCallback;
import device.model.Heartrate;
import util.Pair2;

import java.util.ArrayList;

/**
 * 按时间范围请求心率历史数据的任务
 */
public final class HistoryRangeTask extends MultiGetTask {
    
    public final long startTime, endTime;
    /**
     * Null until a DONE parse, then rebuilt from scratch on each one.
     */
    public ArrayList records;
    
    public HistoryRangeTask(long startTime, long endTime, int requestId, ItemListCallback callback) {
        super(callback, requestId);
        this.startTime = startTime;
        this.endTime = endTime;
    }
    
    @Override
    public final void complete() {
        if (request == null) {
            release();
            return;
        }
        ((ItemListCallback) request).onSuccess(records);
        release();
    }
    
    @Override
    public final DataParseState parseResponse(byte[] data) {
        DataParseState state = super.parseResponse(data);
        if (state == DataParseState.DONE) {
            ArrayList chunks = this.frames;
            records = new ArrayList();
            for (int idx = 0; idx < chunks.size(); ++idx) {
                byte[] chunk = (byte[]) chunks.get(idx);
                ArrayList batch = new ArrayList();
                Heartrate rate = new Heartrate();
                int cursor = 0;
                boolean readingTag = true;
                // The base time restarts at 0 for every frame, so a tag 1 or 2 that comes before
                // tag 0 is taken as an offset from 0.
                long timestamp = 0L;
                int tag = 0;
                
                while (cursor < chunk.length) {
                    long value = 0L;
                    Pair2 decoded = new Pair2(value, cursor);
                    try {
                        decoded = OsWidgetUtil.readVarint(cursor, chunk);
                    } catch (Exception e) {
                        // A varint that cannot be read ends only this frame; records already in
                        // batch are still added below.
                        e.printStackTrace();
                        break;
                    }
                    
                    cursor = (Integer) decoded.next;
                    value = (Long) decoded.value;
                    
                    if (readingTag) {
                        tag = (int) value;
                    } else {
                        // Example: pairs 0=100, 7=72, 1=5, 7=75 give a record at 100,000 ms with
                        // bpm 72 and one at 105,000 ms with bpm 75, and tag 2 with 5 would give
                        // 95,000 ms. A tag 7 before any time tag sets bpm on a record that is
                        // never added.
                        switch (tag) {
                            case 0:
                                rate = new Heartrate();
                                timestamp = value * 1000L;
                                rate.time = timestamp;
                                batch.add(rate);
                                break;
                            case 1:
                                rate = new Heartrate();
                                rate.time = value * 1000L + timestamp;
                                batch.add(rate);
                                break;
                            case 2:
                                rate = new Heartrate();
                                rate.time = (value *= -1L) * 1000L + timestamp;
                                batch.add(rate);
                                break;
                            case 7:
                                rate.bpm = (int) value;
                        }
                    }
                    
                    // Because of this toggle, a frame that ends right after a tag drops that tag.
                    readingTag = !readingTag;
                }
                
                records.addAll(batch);
            }
        }
        
        return state;
    }
    
    @Override
    public final byte[] buildData() {
        byte[] start = OsWidgetUtil.longToBytesLE(4, this.startTime / 1000L);
        byte[] end = OsWidgetUtil.longToBytesLE(4, this.endTime / 1000L);
        // The 11 written here equals the number of bytes between index 5 and the closing -113.
        byte[] version = OsWidgetUtil.intToBytesLE(11, 2);
        return new byte[]{111, -66, 112, version[0], version[1], 4, 4, 8, start[0], start[1], start[2], start[3], end[0], end[1], end[2], end[3], -113};
    }
}
