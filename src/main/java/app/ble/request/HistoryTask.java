/*
 * Multi-frame get task that requests detailed history for a time range and returns WorkoutPoint
 * records sorted by time. Each collected frame is read as alternating varint tag and value. Tags
 * 0, 1 and 2 open a point with an absolute or base-relative time, and tags 3 to 9 fill fields of
 * the latest point. Points from all frames are merged, sorted with TimeOrderComparator and passed
 * to the callback.
 */
package app.ble.request;

import app.bluetooth.task.MultiGetTask;
import app.dalnolix.callback.OsWidgetUtil;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import device.callback.TwoListCallback;
import device.model.WorkoutPoint;
import app.ble.connect.SleepSegmentBuilder;
import util.Pair2;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 按时间范围请求历史明细数据的任务
 */
public final class HistoryTask extends MultiGetTask {
    
    public final long startTime, endTime;
    public ArrayList records;
    
    public HistoryTask(long startTime, long endTime, int requestId, SleepSegmentBuilder callback) {
        super(callback, requestId);
        this.startTime = startTime;
        this.endTime = endTime;
    }
    
    @Override
    public final void complete() {
        // The second list given to onResult is always a new empty one, and records is null unless
        // a DONE parse has run.
        if (this.request == null) {
            this.release();
            return;
        }
        
        ((TwoListCallback) this.request).onResult(this.records, new ArrayList());
        this.release();
    }
    
    @Override
    public final DataParseState parseResponse(byte[] data) {
        DataParseState state = super.parseResponse(data);
        if (state == DataParseState.DONE) {
            ArrayList frames = this.frames;
            this.records = new ArrayList();

            for(int j = 0; j < frames.size(); ++j) {
                byte[] chunk = (byte[])frames.get(j);
                ArrayList pointList = new ArrayList();
                WorkoutPoint currentPoint = new WorkoutPoint();
                int tag = 0;
                boolean isFieldTag = true;
                // Reset for each frame, so the offsets in tags 1 and 2 count from the latest tag 0
                // in the same frame, or from 0 if none has come yet.
                long baseTime = 0L;
                int offset = 0;
    
                while(offset < chunk.length) {
                    // There is no catch here, unlike HistoryRangeTask, so anything readVarint
                    // throws leaves parseResponse.
                    Pair2 pair = OsWidgetUtil.readVarint(offset, chunk);
                    offset = (Integer) pair.next;
                    long value = (Long) pair.value;
                    if (isFieldTag) {
                        tag = (int) value;
                    } else {
                        // Example: 0=200, 3=50, 1=60, 7=90 give a point at 200,000 ms with 50
                        // steps and a point at 260,000 ms with bpm 90. Unlisted tags are skipped,
                        // and field tags that come before any time tag land on a point that is
                        // never added.
                        switch(tag) {
                            case 0:
                                currentPoint = new WorkoutPoint();
                                baseTime = value * 1000L;
                                currentPoint.time = baseTime;
                                pointList.add(currentPoint);
                                break;
                            case 1:
                                currentPoint = new WorkoutPoint();
                                currentPoint.time = value * 1000L + baseTime;
                                pointList.add(currentPoint);
                                break;
                            case 2:
                                currentPoint = new WorkoutPoint();
                                value *= -1L;
                                currentPoint.time = value * 1000L + baseTime;
                                pointList.add(currentPoint);
                                break;
                            case 3:
                                currentPoint.step = value;
                                break;
                            case 4:
                                currentPoint.calories = value;
                                break;
                            case 5:
                                currentPoint.distance = value;
                                break;
                            case 6:
                                // The int casts keep only the low 32 bits of the varint.
                                currentPoint.duration = (int) value;
                                break;
                            case 7:
                                currentPoint.bpm = (int) value;
                                break;
                            case 8:
                                currentPoint.pace = (int) value;
                                break;
                            case 9:
                                currentPoint.speed = (int) value;
                        }
                    }
                    
                    isFieldTag = !isFieldTag;
                }
                
                this.records.addAll(pointList);
            }
            
            // Collections.sort is stable, so points with equal times keep their frame order.
            Collections.sort(this.records, new TimeOrderComparator());
        }
        
        return state;
    }
    
    @Override
    public final byte[] buildData() {
        byte[] start = OsWidgetUtil.longToBytesLE(4, this.startTime / 1000L);
        byte[] end = OsWidgetUtil.longToBytesLE(4, this.endTime / 1000L);
        byte[] version = OsWidgetUtil.intToBytesLE(11, 2);
        // This is the same command as HistoryRangeTask except that index 5 holds 8 instead of 4;
        // the 11 again equals the number of bytes between index 5 and the closing -113.
        return new byte[]{111, -66, 112, version[0], version[1], 8, 8, 8, start[0], start[1], start[2], start[3], end[0], end[1], end[2], end[3], -113};
    }
}
