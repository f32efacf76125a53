/*
 * Static helpers that build and parse byte payloads exchanged with the watch. buildSettingCommand
 * packs one setting into a 4-byte CommandRequest, and parseDialConfig decodes a dial payload into
 * FcDialPushInfo, with the device's feature flags choosing field widths and optional sections.
 * encodeTimestamp and decodeDateTime share one 32-bit packed date-time layout. The decoders fill a
 * caller-supplied GregorianCalendar, so its time zone decides the instant returned.
 */
package watch.config;

import androidx.annotation.RestrictTo;

import packet.CommandRequest;

import app.rx.ByteUtils;

import com.pritezo.melritec.sdk.exception.FcFormatException;
import com.pritezo.melritec.sdk.v2.model.config.FcDeviceInfo;
import com.pritezo.melritec.sdk.v2.model.settings.dial.FcShape;

import fc.dial.push.DialComponent;
import fc.dial.push.FcDialPushInfo;
import fc.dial.push.FcDialSpace;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

import annotations.NonNull;
import annotations.Nullable;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class DeviceConfigParser {
    
    /**
     * Bytes 0-1 carry settingKey, high byte first, only when isV2; otherwise they stay 0. Key 16
     * ignores value and sends 1,1. Every other key sends 5 and the low byte of value, so key
     * 0x0102 with value 300 and isV2 gives 01 02 05 2C.
     */
    public static CommandRequest buildSettingCommand(int settingKey, int value, boolean isV2) {
        byte[] data = new byte[4];
        if (isV2) {
            data[0] = (byte) ((settingKey >> 8) & 0xFF);
            data[1] = (byte) (settingKey & 0xFF);
        }
        if (settingKey == 16) {
            data[2] = 1;
            data[3] = 1;
        } else {
            data[2] = 5;
            data[3] = (byte) value;
        }
        return new CommandRequest((byte) 5, (byte) 35, data);
    }
    
    /**
     * Needs at least 11 payload bytes, else FcFormatException is thrown. The layout is: bytes 0-1
     * gidx, 2-3 dialSerial, 4-7 the base and selected fields, 8 defsLen, 9-10 avPredec. An entry
     * list follows from byte 11 only with feature 284.
     */
    @NonNull
    public static FcDialPushInfo parseDialConfig(@NonNull CommandRequest data, @Nullable FcShape shape, @NonNull FcDeviceInfo deviceInfo) {
        byte[] buf = data.payload;
        if (buf == null || buf.length < 11) {
            throw new FcFormatException(data);
        }
        boolean cap40 = deviceInfo.hasFeature(286);
        boolean hasUnique = deviceInfo.hasFeature(284);
        boolean hasComponent = deviceInfo.hasFeature(285);
        FcDeviceInfo.IcType ic = deviceInfo.hasFeature(0xF)
                ? FcDeviceInfo.IcType.IC_6621
                : (deviceInfo.hasFeature(0x8) ? FcDeviceInfo.IcType.IC_8762C : FcDeviceInfo.IcType.IC_UNKNOWN);
        boolean qcmp = ic == FcDeviceInfo.IcType.IC_6621;
        int gidx = ByteUtils.readInt(buf, 0, 2, true);
        int dialSerial = ByteUtils.readInt(buf, 2, 2, true);
        int baseValue;
        int selectedIndex;
        int selectedValue;
        // 3 字节 + 1 字节布局，或 2 字节 + 2 字节布局
        if (cap40 || qcmp) {
            // Byte 6 is the high byte, then byte 4, then byte 5. For example, bytes 12 34 56 at
            // positions 4-6 give 0x561234.
            baseValue = (buf[4] & 255) << 8 | (buf[6] & 255) << 16 | buf[5] & 255;
            selectedValue = buf[7] & 255;
        } else {
            baseValue = ByteUtils.readInt(buf, 4, 2, true);
            selectedValue = ByteUtils.readInt(buf, 6, 2, true);
        }
        // 带唯一标识时该字段为选中项的下标，数值从对应条目中取
        if (hasUnique) {
            selectedIndex = selectedValue;
            // If no entry's position matches selectedIndex, or the list is absent, selectedValue
            // stays 0.
            selectedValue = 0;
        } else {
            selectedIndex = 0;
        }
        int defsLen = buf[8] & 255;
        String avPredec = (buf[9] & 255) + "." + (buf[10] & 255);
        ArrayList arrayList;
        // A payload of exactly 11 bytes yields a null list even when feature 284 is present.
        if (hasUnique && buf.length > 11) {
            int count = buf[11] & 255;
            arrayList = new ArrayList<>(count);
            int pos = 12;
            int index = 0;
            int flaggedCount = 0;
            // Each entry holds a type byte, uid and value in 4 bytes, and one byte scaled into
            // bFlag. With feature 285 it also holds a component count followed by 7 bytes per
            // component.
            while (index < count) {
                try {
                    byte gtype = buf[pos];
                    int next = pos + 1;
                    int uid;
                    int entryValue;
                    if (cap40 || qcmp) {
                        // Uses the same byte order as baseValue: bytes 01 02 03 give uid 0x030102.
                        uid = (buf[next + 2] & 255) << 16 | (buf[next] & 255) << 8 | buf[next + 1] & 255;
                        entryValue = buf[next + 3] & 255;
                        next += 4;
                    } else {
                        uid = ByteUtils.readInt(buf, next, 2, true);
                        next += 2;
                        entryValue = ByteUtils.readInt(buf, next, 2, true);
                        next += 2;
                    }
                    if (selectedIndex == index) {
                        selectedValue = entryValue;
                    }
                    // 非零类型按出现顺序编号：第 1 个为 0xA1，第 2~8 个为 0xA5~0xAB，其余为 0
                    byte mark;
                    if (gtype != 0) {
                        flaggedCount++;
                        if (flaggedCount == 1) {
                            mark = -95;
                        } else if (flaggedCount >= 2 && flaggedCount <= 8) {
                            // For example, the third nonzero type gets 3 + 163 = 166, which is
                            // 0xA6.
                            mark = (byte) (flaggedCount + 165 - 2);
                        } else {
                            mark = 0;
                        }
                    } else {
                        mark = 0;
                    }
                    pos = next + 1;
                    // This is the byte after the value, multiplied by 32, so 3 gives 96. pos
                    // already points past it.
                    int bFlag = (buf[next] & 255) * 32;
                    ArrayList components;
                    if (hasComponent) {
                        int componentPos = pos + 1;
                        int componentCount = buf[pos] & 255;
                        if (componentCount > 0) {
                            components = new ArrayList<>(componentCount);
                            for (int t = 0; t < componentCount; t++) {
                                // 5 字节中依次打包 4 个 10 位数值
                                long bb = ByteUtils.readLong(buf, componentPos + 2, 5);
                                int componentType = buf[componentPos] & 255;
                                int componentIndex = buf[componentPos + 1] & 127;
                                components.add(new DialComponent(componentType, componentIndex,
                                        (int) (bb >> 30) & 1023, (int) (bb >> 20) & 1023,
                                        (int) (bb >> 10) & 1023, (int) bb & 1023));
                                componentPos += 7;
                            }
                        } else {
                            // A zero count gives null components, not an empty list, and pos then
                            // moves just past the count byte.
                            components = null;
                        }
                        pos = componentPos;
                    } else {
                        components = null;
                    }
                    arrayList.add(new FcDialSpace(gtype, uid, entryValue, components, mark, bFlag));
                    index++;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            }
        } else {
            arrayList = null;
        }
        // When no shape is supplied, one is derived from defsLen via fromPreset.
        return new FcDialPushInfo(gidx, dialSerial, defsLen, shape == null ? FcShape.Companion.fromPreset(defsLen) : shape, avPredec, arrayList, baseValue, selectedValue, selectedIndex);
    }

    /**
     * 将时间戳（毫秒）编码为 4 字节。
     * 使用 {@link Calendar} 的本地时区。
     */
    public static byte[] encodeTimestamp(long timestamp) {
        // Packs a 6-bit year offset from 2000, then 4-bit month, 5-bit day, 5-bit hour, 6-bit
        // minute and 6-bit second. Byte casts keep only the low 8 bits, so only years 2000-2063
        // survive. For example, month 11 (1011) puts 10 in src[0] bits 0-1 and 11 in src[1] bits
        // 6-7.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        int year = calendar.get(Calendar.YEAR) - 2000;
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        byte[] src = new byte[4];
        src[0] = (byte) ((year << 2) | (month >> 2));
        src[1] = (byte) ((month << 6) | (day << 1) | (hour >> 4));
        src[2] = (byte) ((hour << 4) | (minute >> 2));
        src[3] = (byte) ((minute << 6) | second);
        return src;
    }

    /**
     * 解析 4 字节的日期与当日分钟数，返回毫秒时间戳。
     *
     * <pre>
     * src[offset]     bit1~6, 表示年份, 0 => 2000 年;
     * src[offset]     bit0,   表示月份的 bit3, 1~12 表示 1-12 月;
     * src[offset + 1] bit5~7, 表示月份的 bit0~2;
     * src[offset + 1] bit0~4, 表示日期;
     * src[offset + 2] bit0~7, 表示总分钟数的 bit8~15;
     * src[offset + 3] bit0~7, 表示总分钟数的 bit0~7。
     * </pre>
     */
    public static long decodeDateMinutes(byte[] src, int offset, @NonNull GregorianCalendar tmp) {
        byte b0 = src[offset];
        byte b1 = src[offset + 1];
        byte b2 = src[offset + 2];
        byte b3 = src[offset + 3];
        // Minute of day comes from bytes 2-3, so 02 1C is 540, giving 9:00.
        int totalMinute = ((b2 & 255) << 8) | (b3 & 255);
        tmp.set(1, ((b0 & 126) >> 1) + 2000);
        // Stored months run 1-12 while Calendar months start at 0. The & 7 discards the sign bits
        // produced by shifting a negative byte.
        tmp.set(2, (((b0 & 1) << 3) | ((b1 >> 5) & 7)) - 1);
        tmp.set(5, b1 & 31);
        // Values of 1440 or more give hour 24 or above, which a lenient calendar rolls into the
        // next day.
        tmp.set(11, totalMinute / 60);
        tmp.set(12, totalMinute % 60);
        tmp.set(13, 0);
        tmp.set(14, 0);
        return tmp.getTimeInMillis();
    }

    /**
     * 4 字节压缩为毫秒时间戳。
     *
     * <pre>
     * src[offset]     bit2~7, 表示年份, 0 => 2000 年;
     * src[offset]     bit0~1, 表示月份的 bit2~3, 1~12 表示 1-12 月;
     * src[offset + 1] bit6~7, 表示月份的 bit0~1;
     * src[offset + 1] bit1~5, 表示日期;
     * src[offset + 1] bit0,   表示小时的 bit4;
     * src[offset + 2] bit4~7, 表示小时的 bit0~3;
     * src[offset + 2] bit0~3, 表示分钟的 bit2~5;
     * src[offset + 3] bit6~7, 表示分钟的 bit0~1;
     * src[offset + 3] bit0~5, 表示秒。
     * </pre>
     */
    public static long decodeDateTime(byte[] src, int offset, @NonNull GregorianCalendar tmp) {
        byte b0 = src[offset];
        byte b1 = src[offset + 1];
        byte b2 = src[offset + 2];
        byte b3 = src[offset + 3];
        // Field extraction mirrors encodeTimestamp's packing. Decoding its output in the same time
        // zone returns the original time truncated to the second, for years 2000-2063.
        int year = 2000 + ((b0 & 252) >> 2);
        int month = ((b0 & 3) << 2) | ((b1 & 192) >> 6);
        int date = (b1 & 62) >> 1;
        int hour = ((b1 & 1) << 4) | ((b2 & 240) >> 4);
        int min = ((b2 & 15) << 2) | ((b3 & 192) >> 6);
        int sec = b3 & 63;
        tmp.set(1, year);
        tmp.set(2, month - 1);
        tmp.set(5, date);
        tmp.set(11, hour);
        tmp.set(12, min);
        tmp.set(13, sec);
        tmp.set(14, 0);
        return tmp.getTimeInMillis();
    }
}
