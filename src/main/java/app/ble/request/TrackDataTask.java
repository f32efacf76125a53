/*
 * Multi-frame get task that fetches a GPS track and returns WorkoutPoint samples plus
 * WorkoutGpsPoint fixes. After the base parseResponse reports DONE, each frame is read as
 * alternating varint tag and value. Tags 0, 1 and 2 open a sample with an absolute time or an
 * offset, and tags 3 to 9 fill it. Tag 10 turns the open sample into a GPS fix, which tags 11 to
 * 15 then fill. A second pass gives offset-only samples absolute times, then the samples are
 * sorted and handed, with the fixes, to the TwoListCallback.
 */
package app.ble.request;

import app.bluetooth.task.MultiGetTask;
import app.dalnolix.callback.OsWidgetUtil;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import device.callback.TwoListCallback;
import device.model.WorkoutGpsPoint;
import device.model.WorkoutPoint;
import util.Pair2;

import java.util.ArrayList;
import java.util.Collections;

/**
 * GPS轨迹数据的请求任务
 */
public final class TrackDataTask extends MultiGetTask {
    
    /**
     * Both stay null until a DONE parse, after which points is replaced by the sorted list.
     */
    public ArrayList points, segments;
    
    public TrackDataTask(int requestId, TwoListCallback callback) {
        super(callback, requestId);
    }
    
    @Override
    public final void complete() {
        if (this.request == null) {
            release();
            return;
        }
        ((TwoListCallback) request).onResult(points, segments);
        release();
    }
    
    @Override
    public final DataParseState parseResponse(byte[] data) {
        DataParseState state = super.parseResponse(data);
        if (state == DataParseState.DONE) {
            ArrayList frames = this.frames;
            
            this.points = new ArrayList();
            this.segments = new ArrayList();
            
            ArrayList tempPoints = new ArrayList();
            
            int i = 0;
            
            for(int frameCount = frames.size(); i < frameCount; ++i) {
                byte[] frame = (byte[])frames.get(i);
                ArrayList pointList = new ArrayList();
                WorkoutPoint point = new WorkoutPoint();
                boolean parseFieldID = true;
                int fieldID = 0;
                long baseTime = 0L;
                long offsetTime = 0L;
                // The sign factors set by tag 10 stay in force for later tags 11 and 12 in the
                // same frame.
                double latitudeFactor = 1.0D;
                double longtitudeFactor = 1.0D;
                // Null until the frame's first tag 10, so tags 11 to 15 that come before it are
                // dropped.
                WorkoutGpsPoint segmentGps = null;
                long endTime = 0L;
                
                int index;
                long longVal;
                // pos jumps to the index readVarint returns, so each step consumes exactly one
                // varint.
                for(int pos = 0; pos < frame.length; pos = index) {
                    Pair2 parsedPair = OsWidgetUtil.readVarint(pos, frame);
                    index = (Integer)parsedPair.next;
                    longVal = (Long)parsedPair.value;
                    if (parseFieldID) {
                        fieldID = (int)longVal;
                    } else {
                        switch (fieldID) {
                            case 0:
                                // 0：基准时间（秒），换算为毫秒
                                point = new WorkoutPoint();
                                pointList.add(point);
                                baseTime = longVal * 1000L;
                                point.time = baseTime;
                                endTime = baseTime;
                                offsetTime = 0L;
                                break;
                            case 1:
                                // 1：相对基准时间的偏移（毫秒）
                                point = new WorkoutPoint();
                                pointList.add(point);
                                // Only the offset is stored here; the time is resolved in the pass
                                // below. Example: 5 becomes 5,000 ms.
                                point.offsetTime = offsetTime = longVal * 1000L;
                                break;
                            case 2:
                                // 2：相对基准时间的负向偏移（毫秒）
                                point = new WorkoutPoint();
                                pointList.add(point);
                                point.offsetTime = offsetTime = longVal * -1L * 1000L;
                                break;
                            case 3:
                                point.step = longVal;
                                break;
                            case 4:
                                point.calories = longVal;
                                break;
                            case 5:
                                point.distance = longVal;
                                break;
                            case 6:
                                point.duration = longVal;
                                break;
                            case 7:
                                // 255 maps to -1 and 0 maps to -2; other values are stored as
                                // read.
                                if (longVal == 255L) {
                                    point.bpm = -1;
                                } else if (longVal == 0L) {
                                    point.bpm = -2;
                                } else {
                                    point.bpm = (int)longVal;
                                }
                                break;
                            case 8:
                                point.pace = (int)longVal;
                                break;
                            case 9:
                                point.speed = (int)longVal;
                                break;
                            case 10:
                                // List.remove drops the first element equal to the open sample, so
                                // that sample is counted only as a fix; nothing is removed if it
                                // was never added.
                                pointList.remove(point);
                                segmentGps = new WorkoutGpsPoint();
                                // endTime is the latest tag-0 time in this frame. Example: 0=100,
                                // 1=5, 10 gives a fix at 105,000 ms.
                                segmentGps.time = endTime + offsetTime;
                                this.segments.add(segmentGps);
                                androidx.datastore.core.okio.BluetoothSdkLog.info("baseTime:" + baseTime + ", offsetTime:" + offsetTime + ", 最终时间：" + endTime);
                                byte[] flagsBytes = OsWidgetUtil.longToBytesLE(1, longVal);
                                byte flag = flagsBytes[0];
                                // Bit 0 sets valid, a clear bit 3 sets suspended, and bits 1 and 2
                                // negate latitude and longitude.
                                boolean isValid = (flag & 1) > 0;
                                boolean isIndoor = (flag & 8) == 0;
                                latitudeFactor = (flag & 2) == 0 ? 1 : -1;
                                longtitudeFactor = (flag & 4) == 0 ? 1 : -1;
                                segmentGps.valid = isValid;
                                segmentGps.suspended = isIndoor;
                                break;
                            case 11:
                                // Example: 31,230,000 with bit 1 set gives -31.23.
                                if (segmentGps != null) segmentGps.latitude = longVal * latitudeFactor / 1000000.0D;
                                break;
                            case 12:
                                if (segmentGps != null) segmentGps.longitude = longVal * longtitudeFactor / 1000000.0D;
                                break;
                            case 13:
                                // Speed example: 3,600 gives 10.0. Altitude and accuracy are
                                // divided by 100, so 12,345 gives 123.45.
                                if (segmentGps != null) segmentGps.speed = longVal * 1000.0 / 3600.0 / 100.0;
                                break;
                            case 14:
                                if (segmentGps != null) segmentGps.altitude = (double)longVal / 100.0;
                                break;
                            case 15:
                                if (segmentGps != null) segmentGps.accuracy = longVal / 100.0F;
                        }
                    }
                    
                    parseFieldID = !parseFieldID;
                }
                
                tempPoints.addAll(pointList);
            }
            
            // records holds the same sample objects, so the times filled in below also show up in
            // it.
            ArrayList records = new ArrayList();
            records.addAll(tempPoints);
            // lastTime carries across frames, so an offset-only sample at the start of a frame
            // builds on the previous frame's last absolute time.
            long lastTime = 0L;
            
            int j = 0;
            for(int size = tempPoints.size(); j < size; ++j) {
                WorkoutPoint element = (WorkoutPoint)tempPoints.get(j);
                // A tag-0 value of 0 leaves time at 0, so that sample is treated like an offset
                // one and takes lastTime plus its offset.
                if (element.time > 0L) {
                    lastTime = element.time;
                } else {
                    element.time = lastTime + element.offsetTime;
                }
            }
            
            Collections.sort(records, new TimestampComparator());
            this.points = records;
        }
        return state;
    }
    
    @Override
    public final byte[] buildData() {
        // Fixed 7-byte command: the count 1 at index 3 matches the single byte 1 before the
        // closing -113.
        return new byte[]{111, -68, 112, 1, 0, 1, -113};
    }
}
