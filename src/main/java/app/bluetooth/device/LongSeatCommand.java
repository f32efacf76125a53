/*
 * Writes and reads the long-sitting reminder setting and decodes the device's reply. The write
 * builds a 7-byte 0xE1 command from the setting's start and end time, threshold and on/off flag,
 * and s sends a fixed read command. The reply handler maps the result bytes to an ELongSeatStatus,
 * fills a LongSeatData and passes it in a LongSeatNotifyTask to a.
 */
package app.bluetooth.device;

import ble.ResponseCallback;

import com.evmero.protocol.listener.base.IListener;
import com.evmero.protocol.listener.data.ILongSeatDataListener;
import com.evmero.protocol.model.datas.LongSeatData;
import com.evmero.protocol.model.enums.ELongSeatStatus;
import com.evmero.protocol.model.settings.LongSeatSetting;
import com.evmero.protocol.util.VpBleByteUtil;

import app.watch4.CommandCodes;

public final class LongSeatCommand extends com.evmero.protocol.a_2 {

    /**
     * Set from the listener given with each reply; a listener of any other type fails the cast
     * with ClassCastException.
     */
    public ILongSeatDataListener seatDataListener;

    @Override
    public final void a(com.inuker.bluetooth.library.a_2 bleWrite, String mac, ResponseCallback oderListener, LongSeatSetting setting) {
        super.a(bleWrite, mac, oderListener, setting);
        // Layout: 0xE1, start hour, start minute, end hour, end minute, threshold, then 1 if open
        // else 0; each value is element 3 of intToBytes.
        byte[] values = new byte[7];
        values[0] = (byte) 0xE1;
        int startHour = setting.getStartHour();
        int startMinute = setting.getStartMiute();
        int endHour = setting.getEndHour();
        int endMinute = setting.getEndMinute();
        int threshold = setting.getThreshold();
        int status = setting.isOpen() ? 1 : 0;
        values[1] = VpBleByteUtil.intToBytes(startHour)[3];
        values[2] = VpBleByteUtil.intToBytes(startMinute)[3];
        values[3] = VpBleByteUtil.intToBytes(endHour)[3];
        values[4] = VpBleByteUtil.intToBytes(endMinute)[3];
        values[5] = VpBleByteUtil.intToBytes(threshold)[3];
        values[6] = VpBleByteUtil.intToBytes(status)[3];
        super.send(values, bleWrite, mac, oderListener);
    }

    @Override
    public final void a(byte[] receiver, IListener listener) {
        this.seatDataListener = (ILongSeatDataListener) listener;
        final LongSeatData data = new LongSeatData();
        // Replies under 8 bytes give only UNKONW status. An 8-byte reply takes the operation code
        // from byte 7 and leaves the open flag unset; a longer reply takes the code from byte 8
        // and sets open when byte 7 equals 1.
        if (receiver.length < 8) {
            data.setStatus(ELongSeatStatus.UNKONW);
        } else {
            int statusFlag;
            if (receiver.length < 9) {
                statusFlag = receiver[7];
            } else {
                statusFlag = receiver[8];
                if (receiver[7] == 1) {
                    data.setOpen(true);
                } else {
                    data.setOpen(false);
                }
            }
            byte enableFlag = receiver[1];
            byte devicethion = receiver[3];
            // A value of 16 in byte 1 or byte 3 marks the feature unsupported; this check runs
            // before any other.
            if (enableFlag == 16 || devicethion == 16) {
                data.setStatus(ELongSeatStatus.UNSUPPORT);
            } else {
                // The operation code must be 0, 1 or 2 and byte 1 must be 0 or 1; otherwise the
                // status is UNKONW and no times are filled. Code 1 means open, 0 close and 2 read,
                // and byte 1 equal to 1 makes it a success: code 2 with byte 1 = 1 gives
                // READ_SUCCESS, and with byte 1 = 0 gives READ_FAIL.
                if (!(statusFlag == 1 || statusFlag == 0 || statusFlag == 2) || !(enableFlag == 1 || enableFlag == 0)) {
                    ELongSeatStatus status = ELongSeatStatus.UNKONW;
                    data.setStatus(status);
                } else {
                    ELongSeatStatus status;
                    if (statusFlag == 1) {
                        if (enableFlag == 1) {
                            status = ELongSeatStatus.OPEN_SUCCESS;
                        } else {
                            status = ELongSeatStatus.OPEN_FAIL;
                        }
                    } else if (statusFlag == 0) {
                        if (enableFlag == 1) {
                            status = ELongSeatStatus.CLOSE_SUCCESS;
                        } else {
                            status = ELongSeatStatus.CLOSE_FAIL;
                        }
                    } else if (statusFlag == 2) {
                        if (enableFlag == 1) {
                            status = ELongSeatStatus.READ_SUCCESS;
                        } else {
                            status = ELongSeatStatus.READ_FAIL;
                        }
                    } else {
                        status = ELongSeatStatus.UNKONW;
                    }
                    data.setStatus(status);
                    // Times and threshold come from bytes 2 to 6 and are filled only for a
                    // recognised status.
                    int[] values = VpBleByteUtil.byte2HexToIntArr(receiver);
                    data.setStartHour(values[2]);
                    data.setStartMinute(values[3]);
                    data.setEndHour(values[4]);
                    data.setEndMinute(values[5]);
                    data.setThreshold(values[6]);
                }
            }
        }
        this.a(new LongSeatNotifyTask(this, data));
    }

    @Override
    public final void s(com.inuker.bluetooth.library.a_2 bleWrite, String mac, ResponseCallback serviceResp) {
        super.s(bleWrite, mac, serviceResp);
        // The read request is the fixed READ_LONG_SEAT byte array, sent unchanged.
        byte[] command = CommandCodes.READ_LONG_SEAT;
        super.send(command, bleWrite, mac, serviceResp);
    }
}
