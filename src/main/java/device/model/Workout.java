/*
 * Decodes a workout summary record from a byte array of variable length and formats it for
 * logging. The constructor walks fixed offsets from byte 0 up to byte 62 and fills each field only
 * when the array is long enough to hold it. Shorter records therefore leave later fields at zero
 * or null. Both time values are multiplied by 1000, and the type byte goes through
 * WorkoutTypes.check once it is mapped.
 */
package device.model;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;
import app.dalnolix.callback.OsWidgetUtil;
import workout.WorkoutTypes;

import java.util.Arrays;
import java.util.List;

/**
 * Workout summary. The byte constructor never sets maxBpm, minBpm, cadence, restingDuration or the
 * three lists.
 */
public final class Workout {
    public int index;
    public long step;
    public WorkoutType type;
    public long startTime;
    public long endTime;
    public long calories;
    public long distance;
    public long duration;
    public long pace;
    public long speed;
    public long lapDuration;
    public long restingDuration;
    public int bpm;
    public int maxBpm;
    public int minBpm;
    public int cadence;
    public long warmupDuration;
    public long burningDuration;
    public long aerobicDuration;
    public long anaerobicDuration;
    public long limitDuration;
    public List<WorkoutPoint> workoutPointList;
    public List<WorkoutGpsPoint> workoutGpsPointList;
    public List<WorkoutSuspendedSection> suspendedSections;

    public Workout(byte[] paramArrayOfbyte)
    {

        // Each guard names the end offset of its field. A 21-byte array therefore fills index
        // through distance, skips duration and everything after it, and never throws.
        if (paramArrayOfbyte.length >= 2) {
            this.index = OsWidgetUtil.bytesToIntRange(paramArrayOfbyte, 0, 2);
        }

        if (paramArrayOfbyte.length >= 6) {
            // Bytes 2 to 5 hold the start time and are multiplied by 1000, as endTime is further
            // down.
            startTime = OsWidgetUtil.bytesToLongLE(Arrays.copyOfRange(paramArrayOfbyte, 2, 6)) * 1000L;
        }

        if (paramArrayOfbyte.length >= 10)
        {
            step = OsWidgetUtil.bytesToLongLE(Arrays.copyOfRange(paramArrayOfbyte, 6, 10));
        }

        if (paramArrayOfbyte.length >= 14)
        {
            calories = OsWidgetUtil.bytesToLongLE(Arrays.copyOfRange(paramArrayOfbyte, 10, 14));
        }

        if (paramArrayOfbyte.length >= 18)
        {
            distance = OsWidgetUtil.bytesToLongLE(Arrays.copyOfRange(paramArrayOfbyte, 14, 18));
        }

        if (paramArrayOfbyte.length >= 22)
        {
            duration = OsWidgetUtil.bytesToLongLE(Arrays.copyOfRange(paramArrayOfbyte, 18, 22));
        }

        if (paramArrayOfbyte.length >= 23)
        {
            // When the array has 23 to 29 bytes, the rate is read as one unsigned byte, so 0x96
            // gives 150.
            bpm = paramArrayOfbyte[22] & 0xFF;
        }

        if (paramArrayOfbyte.length >= 30)
        {
            // From 30 bytes on, the one-byte reading is replaced by a four-byte value over bytes
            // 22 to 25, and bytes 26 to 29 supply endTime. A 29-byte array leaves endTime at 0.
            bpm = OsWidgetUtil.bytesToIntLE(Arrays.copyOfRange(paramArrayOfbyte, 22, 26));
            endTime = OsWidgetUtil.bytesToLongLE(Arrays.copyOfRange(paramArrayOfbyte, 26, 30)) * 1000L;
        }

        if (paramArrayOfbyte.length >= 31)
        {
            // Byte 30 is masked to the range 0 to 255 before WorkoutType.valueOf, and the
            // resulting type is passed to WorkoutTypes.check.
            this.type = WorkoutType.valueOf(paramArrayOfbyte[30] & 0xFF);
            WorkoutTypes.check(this.type);
        }

        if (paramArrayOfbyte.length >= 35)
        {
            // The remaining seven fields take four bytes each, read through bytesToIntLE and
            // widened to long. They end at offset 63 with limitDuration.
            pace = OsWidgetUtil.bytesToIntLE(Arrays.copyOfRange(paramArrayOfbyte, 31, 35));
        }

        if (paramArrayOfbyte.length >= 39)
        {
            speed = OsWidgetUtil.bytesToIntLE(Arrays.copyOfRange(paramArrayOfbyte, 35, 39));
        }

        if (paramArrayOfbyte.length >= 43)
        {
            lapDuration = OsWidgetUtil.bytesToIntLE(Arrays.copyOfRange(paramArrayOfbyte, 39, 43));
        }

        if (paramArrayOfbyte.length >= 47)
        {
            warmupDuration = OsWidgetUtil.bytesToIntLE(Arrays.copyOfRange(paramArrayOfbyte, 43, 47));
        }

        if (paramArrayOfbyte.length >= 51)
        {
            burningDuration = OsWidgetUtil.bytesToIntLE(Arrays.copyOfRange(paramArrayOfbyte, 47, 51));
        }

        if (paramArrayOfbyte.length >= 55)
        {
            aerobicDuration = OsWidgetUtil.bytesToIntLE(Arrays.copyOfRange(paramArrayOfbyte, 51, 55));
        }

        if (paramArrayOfbyte.length >= 59)
        {
            anaerobicDuration = OsWidgetUtil.bytesToIntLE(Arrays.copyOfRange(paramArrayOfbyte, 55, 59));
        }

        if (paramArrayOfbyte.length >= 63)
        {
            limitDuration = OsWidgetUtil.bytesToIntLE(Arrays.copyOfRange(paramArrayOfbyte, 59, 63));
        }

    }

    public Workout() {
    }

    @Override
    public String toString() {
        // Prints every field except workoutGpsPointList. The two other lists print as null unless
        // a caller has assigned them.
        return (new StringBuilder()).append("Workout{index=").append(index).append(", startTime=").append(startTime).append(", endTime=").append(endTime).append(", type=").append(type).append(", step=").append(step).append(", calories=").append(calories).append(", distance=").append(distance).append(", duration=").append(duration).append(", pace=").append(pace).append(", speed=").append(speed).append(", lapDuration=").append(lapDuration).append(", bpm=").append(bpm).append(", maxBpm=").append(maxBpm).append(", minBpm=").append(minBpm).append(", cadence=").append(cadence).append(", restingDuration=").append(restingDuration).append(", warmupDuration=").append(warmupDuration).append(", burningDuration=").append(burningDuration).append(", aerobicDuration=").append(aerobicDuration).append(", anaerobicDuration=").append(anaerobicDuration).append(", limitDuration=").append(limitDuration).append(", workoutPointList=").append(workoutPointList).append(", suspendedSections=").append(suspendedSections).append('}').toString();
    }
}
