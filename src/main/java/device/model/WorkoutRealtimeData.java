/*
 * Decodes one realtime workout packet into public fields. The constructor walks the byte array as
 * a run of records: a tag byte, a length byte, then the value from two bytes after the tag. Each
 * known tag fills one field, and unknown tags are skipped by their length. Parsing stops without
 * error at the first record too short to read, so fields set so far stay and the rest keep their
 * defaults. Tag 12 sets the signs that tags 13 and 14 apply, so it must come before them in the
 * packet to take effect.
 */
package device.model;

import app.dalnolix.callback.OsWidgetUtil;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutState;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;

import java.util.Arrays;

import workout.WorkoutTypes;

/**
 * The trailing number on each field is the tag that sets it; a field whose tag is absent from the
 * packet keeps its initial value.
 */
public final class WorkoutRealtimeData {

    /**
     * 上报值乘以1000
     */
    public long time;// 2

    public WorkoutState state = WorkoutState.NONE;// 1
    public WorkoutType type = WorkoutType.Unknown;// 0
    /**
     * Derived from type through WorkoutTypes.toValue whenever tag 0 is parsed, and 0 otherwise.
     */
    public int typeForLS;

    /**
     * 步数 step(int)
     */
    public int step;// 3

    /**
     * 卡路里 calories（int）
     */
    public int calories;// 4

    /**
     * 距离distance（int）
     */
    public int distance;// 5

    /**
     * 本次训练持续时间
     */
    public int duration;// 6

    /**
     * 心率，bpm
     */
    public int bpm;// 7

    /**
     * 配速
     */
    public int pace;// 8

    /**
     * 速度
     */
    public int speed;// 9

    /**
     * 单圈的运动时长
     */
    public long lapDuration;// 10

    /**
     * True only when the tag 11 value byte is exactly 1; any other byte gives false.
     */
    public boolean heartRateCaution;// 11

    /**
     * Multipliers of 1 or -1 taken from the tag 12 flags and applied to the tag 13 and 14
     * magnitudes; starting at 1 keeps coordinates positive when no valid flags byte comes first.
     */
    public double latitudeSign = 1;// 12
    public double longitudeSign = 1;// 12
    /**
     * True when the tag 12 flags are valid and bit 0x08 is clear, so the bit being set means not
     * suspended.
     */
    public boolean suspended;// 12

    /**
     * Degrees: the decoded integer divided by one million, times the matching sign.
     */
    public double longitude;// 14
    public double latitude;// 13

    /**
     * Tag 16 value divided by 100, e.g. 12345 becomes 123.45; accuracy below is scaled the same
     * way as a float.
     */
    public double altitude;// 16

    public float accuracy;// 17

    /**
     * A null array throws NullPointerException at data.length, and an empty one leaves every
     * default.
     */
    public WorkoutRealtimeData(byte[] data) {
        int i = 0;
        while (i < data.length) {
            // Every record needs at least a tag and a length byte, so a lone trailing tag byte
            // ends parsing.
            if (data.length <= i + 1) { //没有数据，数据错误
                return;
            }
            switch (data[i]) {
                case 0: {
                    if (data.length <= i + 2) {
                        return;
                    }
                    // Masking with 0xFF turns the signed byte into 0 to 255 before the lookup.
                    type = WorkoutType.valueOf(data[i + 2] & 0xFF);
                    typeForLS = WorkoutTypes.toValue(type);
                    // One-byte tags ignore the length byte and always advance three bytes.
                    i += 3;
                }
                break;
                case 1:
                    if (data.length <= i + 2) {
                        return;
                    }
                    state = WorkoutState.valueOf(data[i + 2] & 0xFF);
                    i += 3;
                    break;
                case 2:
                    // Four-byte tags also ignore the length byte. The loop guard keeps i + 2
                    // within the array, so copyOfRange zero-pads any missing bytes instead of
                    // throwing, and a truncated value still decodes before the loop ends. A
                    // decoded 90 gives time 90000.
                    time = OsWidgetUtil.bytesToLongLE(Arrays.copyOfRange(data, i + 2, i + 2 + 4)) * 1000;
                    i += 2 + 4;
                    break;
                case 3:
                    step = OsWidgetUtil.bytesToIntLE(Arrays.copyOfRange(data, i + 2, i + 2 + 4));
                    i += 2 + 4;
                    break;
                case 4:
                    calories = OsWidgetUtil.bytesToIntLE(Arrays.copyOfRange(data, i + 2, i + 2 + 4));
                    i += 2 + 4;
                    break;
                case 5:
                    distance = OsWidgetUtil.bytesToIntLE(Arrays.copyOfRange(data, i + 2, i + 2 + 4));
                    i += 2 + 4;
                    break;
                case 6:
                    duration = OsWidgetUtil.bytesToIntLE(Arrays.copyOfRange(data, i + 2, i + 2 + 4));
                    i += 2 + 4;
                    break;
                case 7:
                    if (data.length <= i + 2) {
                        return;
                    }
                    bpm = data[i + 2] & 0xFF;
                    i += 3;
                    break;
                case 8:
                    pace = OsWidgetUtil.bytesToIntLE(Arrays.copyOfRange(data, i + 2, i + 2 + 4));
                    i += 2 + 4;
                    break;
                case 9:
                    speed = OsWidgetUtil.bytesToIntLE(Arrays.copyOfRange(data, i + 2, i + 2 + 4));
                    i += 2 + 4;
                    break;
                case 10:
                    lapDuration = OsWidgetUtil.bytesToLongLE(Arrays.copyOfRange(data, i + 2, i + 2 + 4));
                    i += 2 + 4;
                    break;
                case 11:
                    if (data.length <= i + 2) {
                        return;
                    }
                    heartRateCaution = data[i + 2] == 1;
                    i += 3;
                    break;
                case 12: {
                    // A missing flags byte skips the record instead of returning; the advance of
                    // three then passes the array end and the loop stops.
                    if (data.length <= i + 2) {
                        i += 3;
                        continue;
                    }
                    // Bit 0x01 marks the flags valid, and when it is clear the signs and suspended
                    // keep their earlier values. Example: flags 0x0B set bits 0x01, 0x02 and 0x08,
                    // giving latitudeSign -1, longitudeSign 1 and suspended false.
                    int isVal = data[i + 2] & 0x01;
                    if (isVal > 0) {
                        suspended = 0 == (data[i + 2] & 0x08);

                        int latitudeSign = 0x02 & data[i + 2];
                        this.latitudeSign = 0 == latitudeSign ? 1 : -1;

                        int longitudeSign = 0x04 & data[i + 2];
                        this.longitudeSign = 0 == longitudeSign ? 1 : -1;
                    }
                }
                i += 3;
                break;
                case 13: {
                    if (data.length <= i + 1) { //没有数据，数据错误
                        return;
                    }
                    // Variable-length records read len bytes after the length byte, zero-padded if
                    // fewer remain. Example: 31230000 with latitudeSign -1 gives latitude -31.23.
                    int len = data[i + 1] & 0xFF;
                    byte[] valByte = Arrays.copyOfRange(data, i + 2, i + len + 2);
                    double value = OsWidgetUtil.bytesToLongLE(valByte);
                    latitude = latitudeSign * value / 1000000d;
                    i += 2 + len;
                }
                break;
                case 14: {
                    if (data.length <= i + 1) { //没有数据，数据错误
                        return;
                    }

                    int len = data[i + 1] & 0xFF;
                    byte[] valByte = Arrays.copyOfRange(data, i + 2, i + len + 2);
                    longitude = longitudeSign * OsWidgetUtil.bytesToLongLE(valByte) / 1000000d;
                    i += 2 + len;
                }
                break;
                case 15: {
                    if (data.length <= i + 1) { //没有数据，数据错误
                        return;
                    }

                    int len = data[i + 1] & 0xFF;
                    byte[] valByte = Arrays.copyOfRange(data, i + 2, i + len + 2);
                    // Tag 15 is decoded and the result dropped, so the record is only skipped.
                    OsWidgetUtil.bytesToLongLE(valByte);
                    i += 2 + len;
                }
                break;
                case 16: {
                    if (data.length <= i + 1) { //没有数据，数据错误
                        return;
                    }

                    int len = data[i + 1] & 0xFF;
                    byte[] valByte = Arrays.copyOfRange(data, i + 2, i + len + 2);
                    long timestamp = OsWidgetUtil.bytesToLongLE(valByte);
                    altitude = timestamp / 100d;
                    i += 2 + len;
                }
                break;
                case 17: {
                    if (data.length <= i + 1) { //没有数据，数据错误
                        return;
                    }

                    int len = data[i + 1] & 0xFF;
                    byte[] valByte = Arrays.copyOfRange(data, i + 2, i + len + 2);
                    long timestamp = OsWidgetUtil.bytesToLongLE(valByte);
                    accuracy = timestamp / 100f;
                    i += 2 + len;
                }
                break;
                default: {
                    if (data.length <= i + 1) { //没有数据，数据错误
                        return;
                    }

                    /*未知类型，跳过数据内容的长度*/
                    int len = data[i + 1] & 0xFF;
                    // Skipping by the stated length keeps later records aligned.
                    i += 2 + len;
                }
            }
        }
    }

    /**
     * Prints every decoded field except latitudeSign and longitudeSign.
     */
    @Override public String toString() {
        return "WorkoutRealtimeData{" +
                "time=" + time +
                ", state=" + state +
                ", type=" + type +
                ", typeForLS=" + typeForLS +
                ", step=" + step +
                ", calories=" + calories +
                ", distance=" + distance +
                ", duration=" + duration +
                ", pace=" + pace +
                ", speed=" + speed +
                ", lapDuration=" + lapDuration +
                ", bpm=" + bpm +
                ", heartRateCaution=" + heartRateCaution +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", altitude=" + altitude +
                ", accuracy=" + accuracy +
                ", suspended=" + suspended +
                '}';
    }
}
