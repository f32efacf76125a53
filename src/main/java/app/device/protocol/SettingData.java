/*
 * Parses a settings packet given as a list of boxed bytes into typed setting objects, and sizes
 * that packet from its 4-byte header. The header's counts and flag bits determine which
 * variable-length lists and fixed-size optional sections follow. SettingDataSpec.fill reads the
 * header and stores the expected body length in the static totalSize. The constructor then checks
 * the list against that length and walks a cursor through the body in a fixed order. fill must run
 * on a packet's header before that packet's SettingData is built, because both go through the one
 * static field.
 */
package app.device.protocol;

import androidx.camera.video.internal.encoder.c1_2;
import app.annotation3.NonNull2;
import app.annotation3.Nullable2;
import app.util.math.ProgressionUtils;
import encoder.SizedEncoderBuffer;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one decoded settings packet; every field is set by the constructor from a single byte
 * list, and create in SettingDataSpec builds it.
 */
public final class SettingData extends c1_2 {
    // Length of the variable part after the 4-byte header, computed by SettingDataSpec.fill
    public static int totalSize;

    @NonNull2
    public static final SettingDataSpec sizer = new SettingDataSpec();

    /**
     * Range 0 to 15, taken from the low nibble of byte 0; femalePhysCycs stays null when it is 0.
     */
    public final int femalePhysCycNumber;

    @Nullable2
    public ArrayList femalePhysCycs;

    /**
     * Range 0 to 15, taken from the high nibble of byte 0; alarmClocks stays null when it is 0.
     */
    public final int alarmClockNumber;

    @Nullable2
    public ArrayList alarmClocks;

    /**
     * Range 0 to 255, because byte 1 is masked with 0xFF; sportTargets stays null when it is 0.
     */
    public final int sportTargetNumber;

    @Nullable2
    public ArrayList sportTargets;

    /**
     * This and each later section stays null unless its flag bit in header byte 2 or 3 is set.
     */
    @Nullable2
    public UnitSetting unitSetting;

    @Nullable2
    public GestureSetting gestureSetting;

    @Nullable2
    public RemindMode remindMode;

    @Nullable2
    public HeartRateDetectSetting heartRateDetectSetting;

    @Nullable2
    public RaiseWristScreenOnSetting raiseWristScreenOnSetting;

    @Nullable2
    public BloodPressureDetectSetting bloodPressureDetectSetting;

    @Nullable2
    public DoNotDisturbSetting doNotDisturbSetting;

    @Nullable2
    public UserInfo userInfo;

    @Nullable2
    public DrinkRemind drinkRemind;

    @Nullable2
    public SedentaryRemind sedentaryRemind;

    @Nullable2
    public BloodOxygenDetectSetting bloodOxygenDetectSetting;

    @Override
    @NonNull2
    public final String toString() {
        // Prints the three counts but not the list entries; sections that are absent print as
        // null.
        return "settingDataInfo(\n" + "femalePhysCycNumber = " + femalePhysCycNumber +
                "\n" + "alarmClockNumber = " + alarmClockNumber +
                "\n" + "sportTargetNumber = " + sportTargetNumber +
                "\n" + "unitSetting = " + unitSetting +
                "\n" + "gestureSetting = " + gestureSetting +
                "\n" + "remindMode = " + remindMode +
                "\n" + "heartRateDetectSetting = " + heartRateDetectSetting +
                "\n" + "raiseWristScreenOnSetting = " + raiseWristScreenOnSetting +
                "\n" + "bloodPressureDetectSetting = " + bloodPressureDetectSetting +
                "\n" + "doNotDisturbSetting = " + doNotDisturbSetting +
                "\n" + "userInfo = " + userInfo +
                "\n" + "drinkRemind = " + drinkRemind +
                "\n" + "sedentaryRemind = " + sedentaryRemind +
                "\n" + "bloodOxygenDetectSetting = " + bloodOxygenDetectSetting +
                ")";
    }

    /**
     * Reads the header counts and flags, then consumes the body sequentially with the cursor n,
     * advancing it by each section's size. The sizes and order here must match fill exactly, or
     * every later section is read from the wrong offset.
     */
    public SettingData(@NonNull2 List<Byte> settingDataByteList) {
        // getType is header plus totalSize, so this only checks the right length if fill ran on
        // this packet's header first. Any shortfall is rejected here with an explicit
        // IndexOutOfBoundsException.
        if (settingDataByteList.size() < sizer.getType()) {
            throw new IndexOutOfBoundsException("SettingData need " + sizer.getType() + " Byte");
        }
        // The cursor starts just past the 4-byte header, because getCapacity returns 4.
        var n = sizer.getCapacity();
        // Low nibble of byte 0: number of female physiological cycles (7 bytes each)
        femalePhysCycNumber = (byte) (settingDataByteList.get(0) & 0x0F);
        if (femalePhysCycNumber > 0) {
            femalePhysCycs = new ArrayList();
            // n temporarily holds the offset of the last entry within the block. The loop below
            // stops when index equals it, so the value must be a multiple of 7 starting from 0.
            // For example, with 2 cycles the entries sit at offsets 0 and 7. subList also throws
            // if the list cannot hold 7 bytes per counted entry.
            n = ProgressionUtils.getProgressionLastElement(0, settingDataByteList.subList(sizer.getCapacity(), sizer.getCapacity() + 7 * femalePhysCycNumber).size() - 1, 7);
            if (n >= 0) {
                // Each pass reads 7 consecutive bytes at capacity + index and passes them
                // unchanged to the cycle constructor.
                for (var index = 0; ; index += 7) {
                    var femalePhysCycs = this.femalePhysCycs;
                    if (femalePhysCycs != null)
                        femalePhysCycs.add(new FemalePhysiologicalCycle(
                                ((Number) settingDataByteList.get(sizer.getCapacity() + 0 + index)).byteValue(),
                                ((Number) settingDataByteList.get(sizer.getCapacity() + 1 + index)).byteValue(),
                                ((Number) settingDataByteList.get(sizer.getCapacity() + 2 + index)).byteValue(),
                                ((Number) settingDataByteList.get(sizer.getCapacity() + 3 + index)).byteValue(),
                                ((Number) settingDataByteList.get(sizer.getCapacity() + 4 + index)).byteValue(),
                                ((Number) settingDataByteList.get(sizer.getCapacity() + 5 + index)).byteValue(),
                                ((Number) settingDataByteList.get(sizer.getCapacity() + 6 + index)).byteValue()
                        ));
                    // The only exit from the loop; index must land exactly on n.
                    if (index == n) break;
                }
            }
            // Restores n as the body cursor, now past the cycle block, for example 4 + 7 * 2 = 18
            // with 2 cycles.
            n = sizer.getCapacity() + 7 * femalePhysCycNumber;
        } else {
            n = sizer.getCapacity();
        }
        // High nibble of byte 0: number of alarm clocks (9 bytes each)
        alarmClockNumber = (((Number) settingDataByteList.get(0)).byteValue() & 0xF0) >>> 4;
        // Alarm entries are 9 bytes each and start wherever the cycle block ended.
        if (alarmClockNumber > 0) {
            alarmClocks = new ArrayList();
            // Same scheme as the cycle block: the last entry offset is a multiple of 9, for
            // example 0, 9 and 18 for 3 alarms.
            int last = ProgressionUtils.getProgressionLastElement(0, settingDataByteList.subList(n, n + 9 * alarmClockNumber).size() - 1, 9);
            if (last >= 0) {
                for (var index = 0; ; index += 9) {
                    var alarmClocks = this.alarmClocks;
                    if (alarmClocks != null) {
                        // Entry layout: byte 0 and bytes 2 to 3 are passed through, byte 1 is the
                        // repeat mask, byte 4 is a flag, byte 5 is the remind mask and bytes 6 to
                        // 8 hold a value.
                        int start = n + index;
                        byte cycle = ((Number) settingDataByteList.get(start + 1)).byteValue();
                        // The first flag is true only when no repeat bit is set. Bits 0 to 6 then
                        // give seven separate flags; bit 7 is ignored.
                        CircleMode circleMode = new CircleMode(
                                cycle == 0,
                                (cycle & 0x01) != 0,
                                (cycle & 0x02) != 0,
                                (cycle & 0x04) != 0,
                                (cycle & 0x08) != 0,
                                (cycle & 0x10) != 0,
                                (cycle & 0x20) != 0,
                                (cycle & 0x40) != 0
                        );
                        byte remind = ((Number) settingDataByteList.get(start + 5)).byteValue();
                        // Only the low four bits of the remind byte are used, one flag each.
                        RemindMode alarmRemindMode = new RemindMode(
                                (remind & 0x01) != 0,
                                (remind & 0x02) != 0,
                                (remind & 0x04) != 0,
                                (remind & 0x08) != 0
                        );
                        // Big-endian value from the last 3 bytes of the entry
                        byte[] bytes = CollectionsKt.toByteArray(settingDataByteList.subList(start + 6, start + 9));
                        // Each byte is masked with 0xffL before shifting, so a byte such as 0x80
                        // adds 128 instead of sign-extending into the high bits. For example,
                        // bytes 01 02 03 decode to 0x010203 = 66051.
                        long value = 0L;
                        // Always true here, since the slice is exactly 3 bytes; the check keeps
                        // the shifts within a long.
                        if (bytes.length <= 8) {
                            for (int k = bytes.length - 1; k >= 0; k--) {
                                value |= (bytes[k] & 0xffL) << (bytes.length - 1 - k) * 8;
                            }
                        }
                        alarmClocks.add(new AlarmClock(
                                ((Number) settingDataByteList.get(start)).byteValue(),
                                circleMode,
                                ((Number) settingDataByteList.get(start + 2)).byteValue(),
                                ((Number) settingDataByteList.get(start + 3)).byteValue(),
                                ((Number) settingDataByteList.get(start + 4)).byteValue() == 1,
                                alarmRemindMode,
                                value
                        ));
                    }
                    if (index == last) break;
                }
            }
            // Moves the cursor past all alarm entries, whether or not the list reference was
            // available.
            n += 9 * alarmClockNumber;
        }

        // Byte 1: number of sport targets (5 bytes each)
        sportTargetNumber = settingDataByteList.get(1) & 0xFF;
        // Sport entries are 5 bytes: a type byte followed by a 4-byte big-endian value.
        if (sportTargetNumber > 0) {
            sportTargets = new ArrayList();
            int last = ProgressionUtils.getProgressionLastElement(0, settingDataByteList.subList(n, n + 5 * sportTargetNumber).size() - 1, 5);
            if (last >= 0) {
                for (var index = 0; ; index += 5) {
                    var sportTargets = this.sportTargets;
                    if (sportTargets != null) {
                        int start = n + index;
                        // Big-endian value from the 4 bytes after the target type
                        byte[] bytes = CollectionsKt.toByteArray(settingDataByteList.subList(start + 1, start + 5));
                        // Because of the long accumulator and the 0xffL mask, the result stays
                        // non-negative even when the top byte is 0x80 or more. For example, 00 00
                        // 27 10 decodes to 10000.
                        long value = 0L;
                        if (bytes.length <= 8) {
                            for (int k = bytes.length - 1; k >= 0; k--) {
                                value |= (bytes[k] & 0xffL) << (bytes.length - 1 - k) * 8;
                            }
                        }
                        sportTargets.add(new SportTarget(((Number) settingDataByteList.get(start)).byteValue(), value));
                    }
                    if (index == last) break;
                }
            }
            // The cursor now points at the first optional section, if any flag is set.
            n += 5 * sportTargetNumber;
        }

        // Optional sections, each present when its flag bit in byte 2 or 3 is set
        if ((settingDataByteList.get(2) & 0x01) != 0) {
            // Unit section: 6 raw bytes, passed through in order.
            unitSetting = new UnitSetting(
                    settingDataByteList.get(n).byteValue(),
                    settingDataByteList.get(n + 1).byteValue(),
                    settingDataByteList.get(n + 2).byteValue(),
                    settingDataByteList.get(n + 3).byteValue(),
                    settingDataByteList.get(n + 4).byteValue(),
                    settingDataByteList.get(n + 5).byteValue()
            );
            // Each advance must equal the size fill adds for the same flag.
            n += 6;
        }
        if ((settingDataByteList.get(2) & 0x02) != 0) {
            // Gesture section: 2 raw bytes.
            gestureSetting = new GestureSetting(
                    settingDataByteList.get(n).byteValue(),
                    settingDataByteList.get(n + 1).byteValue()
            );
            n += 2;
        }
        if ((settingDataByteList.get(2) & 0x04) != 0) {
            // Remind section: 1 byte, of which only bits 0 to 3 are used.
            byte remind = settingDataByteList.get(n).byteValue();
            remindMode = new RemindMode(
                    (remind & 0x01) != 0,
                    (remind & 0x02) != 0,
                    (remind & 0x04) != 0,
                    (remind & 0x08) != 0
            );
            n += 1;
        }
        if ((settingDataByteList.get(2) & 0x08) != 0) {
            // Heart-rate layout (9 bytes): a flag at n, 4 raw bytes, a 3-byte big-endian value at
            // n+5 to n+7, and a flag at n+8.
            byte[] bytes = CollectionsKt.toByteArray(settingDataByteList.subList(n + 5, n + 8));
            // An int is enough, because 3 masked bytes reach at most 0xFFFFFF.
            int value = 0;
            if (bytes.length <= 4) {
                for (int k = bytes.length - 1; k >= 0; k--) {
                    value |= (bytes[k] & 0xff) << (bytes.length - 1 - k) * 8;
                }
            }
            heartRateDetectSetting = new HeartRateDetectSetting(
                    settingDataByteList.get(n) == 1,
                    settingDataByteList.get(n + 1).byteValue(),
                    settingDataByteList.get(n + 2).byteValue(),
                    settingDataByteList.get(n + 3).byteValue(),
                    settingDataByteList.get(n + 4).byteValue(),
                    value,
                    settingDataByteList.get(n + 8) == 1
            );
            n += 9;
        }
        if ((settingDataByteList.get(2) & 0x10) != 0) {
            // Raise-wrist section: a flag byte followed by 4 raw bytes, 5 bytes in total.
            raiseWristScreenOnSetting = new RaiseWristScreenOnSetting(
                    settingDataByteList.get(n) == 1,
                    settingDataByteList.get(n + 1).byteValue(),
                    settingDataByteList.get(n + 2).byteValue(),
                    settingDataByteList.get(n + 3).byteValue(),
                    settingDataByteList.get(n + 4).byteValue()
            );
            n += 5;
        }
        if ((settingDataByteList.get(2) & 0x20) != 0) {
            // Blood-pressure section, using the same 9-byte layout as the heart-rate section.
            byte[] bytes = CollectionsKt.toByteArray(settingDataByteList.subList(n + 5, n + 8));
            int value = 0;
            if (bytes.length <= 4) {
                for (int k = bytes.length - 1; k >= 0; k--) {
                    value |= (bytes[k] & 0xff) << (bytes.length - 1 - k) * 8;
                }
            }
            bloodPressureDetectSetting = new BloodPressureDetectSetting(
                    settingDataByteList.get(n) == 1,
                    settingDataByteList.get(n + 1).byteValue(),
                    settingDataByteList.get(n + 2).byteValue(),
                    settingDataByteList.get(n + 3).byteValue(),
                    settingDataByteList.get(n + 4).byteValue(),
                    value,
                    settingDataByteList.get(n + 8) == 1
            );
            n += 9;
        }
        if ((settingDataByteList.get(2) & 0x40) != 0) {
            // Do-not-disturb section: a flag byte and 4 raw bytes, 5 bytes in total.
            doNotDisturbSetting = new DoNotDisturbSetting(
                    settingDataByteList.get(n) == 1,
                    settingDataByteList.get(n + 1).byteValue(),
                    settingDataByteList.get(n + 2).byteValue(),
                    settingDataByteList.get(n + 3).byteValue(),
                    settingDataByteList.get(n + 4).byteValue()
            );
            n += 5;
        }
        if ((settingDataByteList.get(2) & 0x80) != 0) {
            // User-info section: 4 raw bytes.
            userInfo = new UserInfo(
                    settingDataByteList.get(n).byteValue(),
                    settingDataByteList.get(n + 1).byteValue(),
                    settingDataByteList.get(n + 2).byteValue(),
                    settingDataByteList.get(n + 3).byteValue()
            );
            n += 4;
        }
        if ((settingDataByteList.get(3) & 0x01) != 0) {
            // Drink-remind layout (10 bytes): a flag at n, 5 raw bytes, a 3-byte big-endian value
            // at n+6 to n+8, and a trailing byte at n+9. Bits 0 to 2 of header byte 3 start here.
            byte[] bytes = CollectionsKt.toByteArray(settingDataByteList.subList(n + 6, n + 9));
            long value = 0L;
            if (bytes.length <= 8) {
                for (int k = bytes.length - 1; k >= 0; k--) {
                    value |= (bytes[k] & 0xffL) << (bytes.length - 1 - k) * 8;
                }
            }
            drinkRemind = new DrinkRemind(
                    settingDataByteList.get(n) == 1,
                    settingDataByteList.get(n + 1).byteValue(),
                    settingDataByteList.get(n + 2).byteValue(),
                    settingDataByteList.get(n + 3).byteValue(),
                    settingDataByteList.get(n + 4).byteValue(),
                    settingDataByteList.get(n + 5).byteValue(),
                    value,
                    settingDataByteList.get(n + 9).byteValue()
            );
            n += 10;
        }
        if ((settingDataByteList.get(3) & 0x02) != 0) {
            // Sedentary-remind section, using the same 10-byte layout as drink-remind.
            byte[] bytes = CollectionsKt.toByteArray(settingDataByteList.subList(n + 6, n + 9));
            long value = 0L;
            if (bytes.length <= 8) {
                for (int k = bytes.length - 1; k >= 0; k--) {
                    value |= (bytes[k] & 0xffL) << (bytes.length - 1 - k) * 8;
                }
            }
            sedentaryRemind = new SedentaryRemind(
                    settingDataByteList.get(n) == 1,
                    settingDataByteList.get(n + 1).byteValue(),
                    settingDataByteList.get(n + 2).byteValue(),
                    settingDataByteList.get(n + 3).byteValue(),
                    settingDataByteList.get(n + 4).byteValue(),
                    settingDataByteList.get(n + 5).byteValue(),
                    value,
                    settingDataByteList.get(n + 9).byteValue()
            );
            n += 10;
        }
        if ((settingDataByteList.get(3) & 0x04) != 0) {
            // Blood-oxygen section, using the same 9-byte layout as heart rate. The cursor is not
            // advanced afterwards, since nothing is read after it.
            byte[] bytes = CollectionsKt.toByteArray(settingDataByteList.subList(n + 5, n + 8));
            int value = 0;
            if (bytes.length <= 4) {
                for (int k = bytes.length - 1; k >= 0; k--) {
                    value |= (bytes[k] & 0xff) << (bytes.length - 1 - k) * 8;
                }
            }
            bloodOxygenDetectSetting = new BloodOxygenDetectSetting(
                    settingDataByteList.get(n) == 1,
                    settingDataByteList.get(n + 1).byteValue(),
                    settingDataByteList.get(n + 2).byteValue(),
                    settingDataByteList.get(n + 3).byteValue(),
                    settingDataByteList.get(n + 4).byteValue(),
                    value,
                    settingDataByteList.get(n + 8) == 1
            );
        }
    }

    /**
     * Sizing and factory hooks for this packet type. fill derives the body length from the header,
     * getType reports the full length, and create builds the object.
     */
    public static final class SettingDataSpec extends SizedEncoderBuffer {
        /**
         * The constructor uses this value as the body's starting offset.
         */
        @Override
        public final int getCapacity() {
            return 4;
        }

        @Override
        public final int getHeaderSize() {
            return 4;
        }

        /**
         * Builds directly from the given list; the list must already pass the getType length
         * check.
         */
        @Override
        public final c1_2 create(List list) {
            SettingData settingData = new SettingData(list);
            return settingData;
        }

        /**
         * Full packet length: 4 header bytes plus the body length last computed by fill. For
         * example, if fill produced 47, this returns 51.
         */
        @Override
        public final int getType() {
            return SettingData.totalSize + 4;
        }

        // Computes the length of the variable part from the 4-byte header
        @Override
        public final void fill(@NonNull2 List list) {
            // Reset first, so a header of the wrong size leaves 0 rather than the previous
            // packet's size.
            SettingData.totalSize = 0;
            // Only a list of exactly the 4 header bytes is measured.
            if (list.size() == 4) {
                // Adds 7 bytes per cycle, 9 per alarm and 5 per sport target. For example, byte 0
                // = 0x21 and byte 1 = 3 give 7 + 18 + 15 = 40.
                SettingData.totalSize += (((Number) list.get(0)).byteValue() & 0x0F) * 7;
                SettingData.totalSize += ((((Number) list.get(0)).byteValue() & 0xF0) >>> 4) * 9;
                SettingData.totalSize += (((Number) list.get(1)).byteValue() & 0xFF) * 5;
                // Adds each flagged section's fixed size in bit order. Continuing the example,
                // byte 2 = 0x05 adds 6 + 1, for a total of 47.
                if ((((Number) list.get(2)).byteValue() & 0x01) != 0) {
                    SettingData.totalSize += 6;
                }
                if ((((Number) list.get(2)).byteValue() & 0x02) != 0) {
                    SettingData.totalSize += 2;
                }
                if ((((Number) list.get(2)).byteValue() & 0x04) != 0) {
                    ++SettingData.totalSize;
                }

                if ((((Number) list.get(2)).byteValue() & 0x08) != 0) {
                    SettingData.totalSize += 9;
                }

                if ((((Number) list.get(2)).byteValue() & 0x10) != 0) {
                    SettingData.totalSize += 5;
                }

                if ((((Number) list.get(2)).byteValue() & 0x20) != 0) {
                    SettingData.totalSize += 9;
                }

                if ((((Number) list.get(2)).byteValue() & 0x40) != 0) {
                    SettingData.totalSize += 5;
                }

                if ((((Number) list.get(2)).byteValue() & 0x80) != 0) {
                    SettingData.totalSize += 4;
                }

                // Byte 3 uses only bits 0 to 2: drink 10, sedentary 10 and blood oxygen 9 bytes.
                if ((((Number) list.get(3)).byteValue() & 0x01) != 0) {
                    SettingData.totalSize += 10;
                }

                if ((((Number) list.get(3)).byteValue() & 0x02) != 0) {
                    SettingData.totalSize += 10;
                }

                if ((((Number) list.get(3)).byteValue() & 0x04) != 0) {
                    SettingData.totalSize += 9;
                }
            }

        }

    }

}
