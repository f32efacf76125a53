/*
 * Encodes blood glucose and meal-schedule commands into 20-byte packets starting with -119 and
 * sends them through the inherited send. Device replies are decoded by their second byte into task
 * objects, which are handed to the inherited a(...) method. Second byte 1 reports measurement
 * status, 2 reports a calibration result, and 3 carries calibration or meal data that may span
 * several packets. Multi-packet replies accumulate in pendingPackets, which both subcommands of
 * reply type 3 share and which any packet with index 1 resets. The 8-byte meal layout written by
 * encodeMealTimes is the layout parseMealInfo reads back.
 */
package app.bluetooth.device;

import app.ble.callback.BloodGlucoseErrorTask;
import util.BodyByteUtils;
import com.evmero.protocol.listener.base.IListener;
import com.evmero.protocol.listener.data.IBloodGlucoseChangeListener;
import com.evmero.protocol.model.datas.MealInfo;
import com.evmero.protocol.model.enums.EBloodGlucoseStatus;
import com.evmero.protocol.shareprence.VpSpSaveUtil;
import com.evmero.protocol.util.VpBleByteUtil;
import healthui.ReplyTask;
import unnamed.HexParser;
import ble.ResponseCallback;
import app.watch4.CommandCodes;

import java.util.ArrayList;
import java.util.Objects;

public final class BloodGlucoseHandler extends com.evmero.protocol.a_2 {

    /**
     * 血糖数据监听
     */
    public IBloodGlucoseChangeListener listener;
    /**
     * 备餐信息数据分包合集
     */
    public final ArrayList pendingPackets = new ArrayList();

    @Override
    public final void k(com.inuker.bluetooth.library.a_2 client,
                        String address,
                        ResponseCallback writeResponse) {
        super.k(client, address, writeResponse);
        // Query commands come prebuilt from CommandCodes; only the glucose and meal writes below
        // build their packets byte by byte.
        super.send(CommandCodes.GLUCOSE_SETTINGS, client, address, writeResponse);
    }

    @Override
    public final void a(com.inuker.bluetooth.library.a_2 client,
                        String address,
                        ResponseCallback writeResponse,
                        float glucose,
                        boolean enabled) {
        super.a(client, address, writeResponse, glucose, enabled);
        byte[] bytes = new byte[20];
        bytes[0] = -119;
        bytes[1] = 2;
        bytes[2] = 1;
        // Glucose is scaled by 100 and truncated, then split by VpBleByteUtil into low byte 3 and
        // high byte 4. For example, 5.5 gives 550 = 0x0226, so byte 3 is 0x26 and byte 4 is 0x02.
        // Bytes 6-19 stay zero.
        int value = (int) (glucose * 100.00f);
        int byte2 = 3;
        bytes[byte2] = VpBleByteUtil.loUint16((short) value);
        bytes[4] = VpBleByteUtil.hiUint16((short) value);
        bytes[5] = enabled ? (byte) 1 : 0;
        super.send(bytes, client, address, writeResponse);
    }

    @Override
    public final void a(byte[] data, IListener vpIListenerBase) {
        super.a(data, vpIListenerBase);
        // A null listener passes this cast, but a listener of another type throws
        // ClassCastException before any byte is inspected.
        this.listener = (IBloodGlucoseChangeListener) vpIListenerBase;
        boolean adjusting = true;
        // Type 1 is measurement status; nothing is dispatched when no listener was passed.
        if (data[1] == 1) {
            if (vpIListenerBase != null) {
                int[] unsigned = BodyByteUtils.toUnsignedInts(data);
                String[] sign = BodyByteUtils.toHexStrings(data);
                int mode = unsigned[2];
                Runnable task;
                // Mode 0 skips the status lookup and dispatches an error task carrying the mode.
                if (mode != 0) {
                    int statusCode = unsigned[3];
                    int statusCount = EBloodGlucoseStatus.values().length;
                    EBloodGlucoseStatus status;
                    int index = 0;
                    // 按状态码查找，找不到时视为不支持
                    while (true) {
                        if (index >= statusCount) {
                            status = EBloodGlucoseStatus.NONSUPPORT;
                            break;
                        }
                        if (EBloodGlucoseStatus.values()[index].status == statusCode) {
                            status = EBloodGlucoseStatus.values()[index];
                            break;
                        }
                        index += 1;
                    }
                    Objects.toString(status);
                    if (status == EBloodGlucoseStatus.ENABLE || status == EBloodGlucoseStatus.DETECTING) {
                        // Mode 1 carries a reading: unsigned byte 4 is the detail, and the value
                        // comes from the hex text of byte 6 followed by byte 5. Byte 6 is
                        // therefore the high byte, so bytes 5 and 6 of 0x26 and 0x02 give 0x0226 =
                        // 550.
                        if (mode == 1) {
                            int detail = unsigned[4];
                            int reading = HexParser.appendAndParse(new StringBuilder().append(sign[6]), sign[5], 16);
                            a(new TestResultTask(this, detail, reading));
                        }
                        // Only mode 2 goes on to dispatch a ReplyTask. Mode 1 has already
                        // dispatched its result, and any other nonzero mode dispatches nothing.
                        if (mode != 2) {
                            return;
                        }
                        task = new ReplyTask(this, 1);
                    } else {
                        // Any status other than ENABLE or DETECTING is reported together with the
                        // mode, including NONSUPPORT for an unknown code.
                        task = new StatusErrorTask(this, mode, status);
                    }
                } else {
                    task = new BloodGlucoseErrorTask(mode, this);
                }
                a(task);
            }
        } else if (data[1] == 2) {
            BodyByteUtils.toHexString(data);
            if (data[1] == 2) {
                // Type 2 is a calibration result and is handled only for types 1 and 2. A data[3]
                // of 1 means success; any other value yields a failure task carrying the raw
                // packet.
                int type = data[2];
                if (type == 1 || type == 2) {
                    if (data[3] == 1) {
                        // The adjustment is built from bytes 5 and 4 in that argument order. The
                        // switch counts as on only when byte 6 is exactly 1, and it is saved
                        // before the task is dispatched.
                        int adjustment = BodyByteUtils.bytesToInt(data[5], data[4]);
                        if (data[6] != 1) {
                            adjusting = false;
                        }
                        VpSpSaveUtil.getVpSpVariInstance(a_5)
                                .saveBloodGlucoseAdjustingSwitch(adjusting);
                        a(new BloodGlucoseTask(this, data, adjusting, adjustment));
                    } else {
                        BodyByteUtils.toHexString(data);
                        a(new androidx.appcompat.app.BloodGlucoseAdjustFailTask(2, this, data));
                    }
                }
            }
        } else if (data[1] == 3) {
            BodyByteUtils.toHexString(data);
            // Type 3: byte 2 selects calibration (1) or meal info (2). Byte 3 is 0 for failure or
            // 1 for data, byte 4 is the packet index counted from 1, and byte 5 is the total.
            byte subCommand = data[2];
            ArrayList packets = this.pendingPackets;
            if (subCommand == 1) {
                byte state = data[3];
                if (state == 0) {
                    a(new BgAdjustFailedNotifier(this));
                } else if (state == 1) {
                    // 第一包到达时清空旧数据，收齐最后一包后回调
                    if (data[4] == 1) {
                        packets.clear();
                    }
                    packets.add(data);
                    // Success is signalled once the index equals the total, for example byte 4 =
                    // byte 5 = 2. A state other than 0 or 1 is ignored.
                    if (data[4] == data[5]) {
                        a(new androidx.camera.video.BgMultipleAdjustingSuccessNotifier(this, 1));
                    }
                }
            } else if (subCommand == 2) {
                byte state = data[3];
                if (state == 0) {
                    a(new com.google.android.material.sidesheet.MealInfoReadFailTask(this, 2));
                } else if (state == 1) {
                    if (data[4] == 1) {
                        packets.clear();
                    }
                    packets.add(data);
                    // hasMealPackets guards the copies below, because a final packet can arrive
                    // with fewer than two packets stored, as when the total is 1.
                    if (data[4] == data[5] && hasMealPackets(packets)) {
                        // Packet 1 bytes 0-19 fill merged 0-19, and packet 2 bytes 6-16 fill
                        // merged 20-30. Byte 6 is the meal switch, and the meals occupy 7-14,
                        // 15-22 and 23-30, so the second meal straddles both packets.
                        byte[] merged = new byte[31];
                        System.arraycopy(packets.get(0), 0, merged, 0, 20);
                        System.arraycopy(packets.get(1), 6, merged, 20, 11);
                        if (this.listener != null) {
                            boolean mealSwitch = merged[6] == 1;
                            byte[] firstMeal = new byte[8];
                            byte[] secondMeal = new byte[8];
                            byte[] thirdMeal = new byte[8];
                            System.arraycopy(merged, 7, firstMeal, 0, 8);
                            System.arraycopy(merged, 15, secondMeal, 0, 8);
                            System.arraycopy(merged, 23, thirdMeal, 0, 8);

                            // Meal types 1, 2 and 3 follow block order in the merged data.
                            MealInfo info = parseMealInfo(1, firstMeal);
                            MealInfo info2 = parseMealInfo(2, secondMeal);
                            MealInfo info3 = parseMealInfo(3, thirdMeal);

                            info.checkSelf();
                            info2.checkSelf();
                            info3.checkSelf();
                            a(new MealInfoTask(this, mealSwitch, info, info2, info3));
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void a(com.inuker.bluetooth.library.a_2 client,
                        String address,
                        ResponseCallback writeResponse,
                        boolean enabled,
                        MealInfo mealInfo1,
                        MealInfo morMealInfo1,
                        MealInfo nightMealInfo1) {
        super.a(client, address, writeResponse, enabled, mealInfo1, morMealInfo1, nightMealInfo1);
        // Byte 0 of the payload is the switch, and bytes 1-8, 9-16 and 17-24 hold the three meals
        // in argument order. For example, payload byte 10 receives byte 1 of the second meal.
        byte[] bytes =new byte[25];
        byte[] bytes2 = encodeMealTimes(mealInfo1);
        byte[] bytes3 = encodeMealTimes(morMealInfo1);
        byte[] bytes4 = encodeMealTimes(nightMealInfo1);
        int byte5 =  enabled ? 1 : 0;
        bytes[0] = (byte)byte5;
        for (int byteIndex = 0; byteIndex < 24; byteIndex += 1) {
            if (byteIndex < 8) {
                bytes[byteIndex + 1] = bytes2[byteIndex];
            } else if (byteIndex < 16) {
                bytes[byteIndex + 1] = bytes3[byteIndex - 8];
            } else {
                bytes[byteIndex + 1] = bytes4[byteIndex - 16];
            }
        }

        // The 25-byte payload is split into 15 bytes for packet 1 and 10 for packet 2, each placed
        // after a 5-byte header.
        byte[] arrayOfBytes6 = buildMealPacket(1,bytes);
        byte[] arrayOfBytes7 = buildMealPacket(2,bytes);
        ArrayList packets = new ArrayList();
        packets.add(arrayOfBytes6);
        packets.add(arrayOfBytes7);
        for (int i = 0; i < packets.size(); i += 1) {
            // Packets are sent in list order, so packet 1 always goes out before packet 2.
            super.send((byte[]) packets.get(i),client,address,writeResponse);
        }
    }

    @Override
    public final void S(com.inuker.bluetooth.library.a_2 client,
                        String address,
                        ResponseCallback writeResponse) {
        super.S(client, address, writeResponse);
        // Sends the prebuilt MEAL_SETTINGS command after the base call; the reply arrives as type
        // 3, subcommand 2.
        send(CommandCodes.MEAL_SETTINGS, client, address, writeResponse);
    }

    @Override
    public final void J(com.inuker.bluetooth.library.a_2 client,
                        String address,
                        ResponseCallback writeResponse) {
        super.J(client, address, writeResponse);
        // Sends the prebuilt SWITCH_STATUS command after the base call.
        send(CommandCodes.SWITCH_STATUS, client, address, writeResponse);
    }

    @Override
    public final void z(com.inuker.bluetooth.library.a_2 client,
                        String address,
                        ResponseCallback writeResponse) {
        super.z(client, address, writeResponse);
        // Sends the prebuilt DATA_SYNC command after the base call.
        super.send(CommandCodes.DATA_SYNC, client, address, writeResponse);
    }

    /**
     * The second packet needs at least 17 bytes because the merge copies its bytes 6 through 16.
     */
    private static boolean hasMealPackets(ArrayList packets) {
        return packets.size() >= 2
                && ((byte[]) packets.get(0)).length >= 20
                && ((byte[]) packets.get(1)).length >= 17;
    }

    /**
     * Reverses encodeMealTimes for one 8-byte block. Times are hours*60 + minutes, taken from
     * bytes 0-1 and 4-5. Each glucose value is the hex text of bytes 3 then 2 (or 7 then 6),
     * divided by 100. For example, 07 1E gives 450 minutes and 02 26 gives 5.5.
     */
    public static MealInfo parseMealInfo(int mealType, byte[] data) {
        int int1 = 3;
        int int2 = 2;
        int valueOf = 16;
        int byteVaule = 1;
        int firstIndex = 0;
        String[] sign = BodyByteUtils.toHexStrings(data);
        MealInfo info = new MealInfo(mealType);
        byte VpMinute2 = data[firstIndex];
        byte VpMinute3 = data[byteVaule];
        StringBuilder andtoidTasc = new StringBuilder().append(sign[int1]);
        String andtoidTasc2 = sign[int2];
        float beforeRaw = (float) (HexParser.appendAndParse(andtoidTasc, andtoidTasc2, 16));
        float bgBeforeMeal = beforeRaw / (100.0f);
        info.beforeMealTime = ((int) VpMinute2) * 60 + (int) VpMinute3;
        info.setBgBeforeMeal(bgBeforeMeal);
        byte VpMinute4 = data[4];
        byte VpMinute5 = data[5];
        StringBuilder andtoidTasc3 = new StringBuilder().append(sign[7]);
        String andtoidTasc4 = sign[6];
        float afterRaw = HexParser.appendAndParse(andtoidTasc3, andtoidTasc4, valueOf);
        float bgAfterMeal = afterRaw / (100.0f);
        info.afterMealTime = ((int) VpMinute4) * 60 + (int) VpMinute5;
        info.setBgAfterMeal(bgAfterMeal);
        return info;
    }

    /**
     *
     * @param mealInfo 早中晚任意一个餐信息
     * @return 8 字节的餐信息数据
     */
    public static byte[] encodeMealTimes(MealInfo mealInfo) {
        // Each time is split into an hour byte and a minute byte, so 450 minutes gives 7 and 30.
        // Each glucose value is scaled by 100 and truncated, and only the first two bytes from
        // intToBytes are kept, so their order follows intToBytes.
        int byte0 = 8;
        byte[] bytes = new byte[byte0];
        int byte15 = (int) (mealInfo.getBgBeforeMeal() * 100.0F);
        int byte8 = mealInfo.beforeMealTime;
        int byte12 = 60;
        bytes[0] = (byte) (byte8 / byte12);
        bytes[1] = (byte) (byte8 % byte12);
        byte[] beforeBytes = BodyByteUtils.intToBytes(byte15);
        byte byte2 = 2;
        int byte2Index = 0;
        bytes[byte2] = beforeBytes[byte2Index];
        int byte3Index = 1;
        int byte17 = 3;
        bytes[byte17] = beforeBytes[byte3Index];
        int byte18 = (int) (mealInfo.getBgAfterMeal() * 100.0F);
        int byte9 = mealInfo.afterMealTime;
        int byte4 = 4;
        bytes[byte4] = (byte) (byte9 / byte12);
        int byte5 = 5;
        bytes[byte5] = (byte) (byte9 % byte12);
        byte[] afterBytes = BodyByteUtils.intToBytes(byte18);

        int byte6Index = 6;
        bytes[byte6Index] = afterBytes[byte2Index];
        int byte7 = 7;
        bytes[byte7] = afterBytes[byte3Index];
        return bytes;
    }

    /**
     * Builds one outgoing meal packet: the header is -119, 3, 1, the packet number and a count of
     * 2, with payload from byte 5. Number 1 takes payload bytes 0-14; number 2 takes bytes 15-24
     * and leaves packet bytes 15-19 zero. Any other number yields only the header, and a payload
     * that is not 25 bytes gives null.
     */
    public static byte[] buildMealPacket(int packetNum, byte[] data) {
        if (data.length != 25) {
            return null;
        } else {
            int byte4 = 2;
            int byte3 = 1;
            int byte1 = 3;
            int byte0Num = packetNum;
            byte[] bytes = new byte[20];
            int byte0 = -119;
            bytes[0] = (byte) byte0;
            byte1 = 3;
            bytes[byte3] = 3;
            int byte2Num = 1;
            bytes[byte4] = (byte) byte2Num;
            byte4 = 4;
            bytes[byte1] = (byte) byte0Num;
            int byte5 = 5;
            byte3 = 2;
            bytes[byte4] = (byte) byte3;
            if (packetNum == 1) {
                System.arraycopy(data, 0, bytes, byte5, 15);
            } else if (packetNum == 2) {
                System.arraycopy(data, 15, bytes, byte5, 10);
            }

            return bytes;
        }
    }
}
