/*
 * Encodes and decodes the watch's three-slot alarm packets. b packs a list of three AlarmSetting
 * objects into an 11-byte command and hands it to send, while f hands over the fixed ALARM_READ
 * command after the superclass step. Replies come in through a, which stores the listener and runs
 * handler. handler turns the reply into an AlarmData with a status and a list of settings. It then
 * passes exactly one task to the inherited a: AlarmDataTask for short packets, AlarmErrorTask for
 * an unexpected result byte, or AlarmDataNotifier otherwise.
 */
package app.bluetooth.device;

import ble.ResponseCallback;
import app.dispatch.AlarmErrorTask;
import app.watch4.CommandCodes;

import com.evmero.protocol.listener.base.IListener;
import com.evmero.protocol.listener.data.IAlarmDataListener;
import com.evmero.protocol.model.datas.AlarmData;
import com.evmero.protocol.model.enums.EAalarmStatus;
import com.evmero.protocol.model.settings.AlarmSetting;
import com.evmero.protocol.util.VpBleByteUtil;

import java.util.ArrayList;
import java.util.List;

public final class AlarmHandler extends com.evmero.protocol.a_2 {
    public IAlarmDataListener alarmListener;

    @Override
    public final void a(byte[] data, IListener listener) {
        this.alarmListener = (IAlarmDataListener)listener;
        this.handler(data);
    }

    @Override
    public final void b(com.inuker.bluetooth.library.a_2 client, String address, ResponseCallback callback, List<AlarmSetting> settings) {
        // Byte 0 is a fixed header, and bytes 1–3, 4–6 and 7–9 hold hour, minute and on/off flag
        // for the first, second and third alarm. When the list does not hold exactly three
        // settings, only byte 0 is set, the other ten bytes stay zero, and the command is still
        // sent.
        byte[] command = new byte[11];
        command[0] = -85;
        if (settings.size() == 3) {
            for(int index = 0; index < settings.size(); ++index) {
                int open = settings.get(index).isOpen() ? 1 : 0;
                // Alarm time is minutes since midnight, split into hour and minute; for example
                // 450 gives hour 7 and minute 30.
                int hour = settings.get(index).getAlarmTime() / 60;
                int minute = settings.get(index).getAlarmTime() % 60;
                if (index == 0) {
                    // Only element 3 of each intToBytes result is written, so hour and minute each
                    // take one byte.
                    command[1] = VpBleByteUtil.intToBytes(hour)[3];
                    command[2] = VpBleByteUtil.intToBytes(minute)[3];
                    command[3] = (byte)open;
                }

                if (index == 1) {
                    command[4] = VpBleByteUtil.intToBytes(hour)[3];
                    command[5] = VpBleByteUtil.intToBytes(minute)[3];
                    command[6] = (byte)open;
                }

                if (index == 2) {
                    command[7] = VpBleByteUtil.intToBytes(hour)[3];
                    command[8] = VpBleByteUtil.intToBytes(minute)[3];
                    command[9] = (byte)open;
                }

                // Written on every pass, so byte 10 is 1 whenever the three-setting branch runs.
                command[10] = 1;
            }
        }

        super.send(command, client, address, callback);
    }

    @Override
    public final void f(com.inuker.bluetooth.library.a_2 client, String address, ResponseCallback callback) {
        super.f(client, address, callback);
        super.send(CommandCodes.ALARM_READ, client, address, callback);
    }

    @Override
    public final void handler(byte[] data) {
        AlarmData alarmData = new AlarmData();
        ArrayList<AlarmSetting> settings = new ArrayList<>();
        alarmData.setAlarmSettingList(settings);
        // Replies shorter than 12 bytes cannot reach the type byte at index 11, so they are
        // reported as UNKONW with an empty list; clearing alarmData makes the final notifier step
        // return early.
        if (data.length < 12) {
            alarmData.setStatus(EAalarmStatus.UNKONW);
            this.a((Runnable)(new AlarmDataTask(this, alarmData)));
            alarmData = null;
        } else {
            byte type = data[11];
            byte result = data[1];
            // Only result bytes 0 and 1 are parsed. Type 1 marks a reply to a write (SETTING_*),
            // type 6 a reply to a read (READ_*), and any other type stays UNKONW while the alarm
            // slots are still decoded.
            if (result == 1 || result == 0) {
                EAalarmStatus status;
                if (type == 1) {
                    if (result == 1) {
                        status = EAalarmStatus.SETTING_SUCCESS;
                    } else {
                        status = EAalarmStatus.SETTING_FAIL;
                    }
                } else if (type == 6) {
                    if (result == 1) {
                        status = EAalarmStatus.READ_SUCCESS;
                    } else {
                        status = EAalarmStatus.READ_FAIL;
                    }
                } else {
                    status = EAalarmStatus.UNKONW;
                }

                alarmData.setStatus(status);
                int[] values = VpBleByteUtil.byte2HexToIntArr(data);
                boolean firstOpen;
                if (values[4] == 1) {
                    firstOpen = true;
                } else {
                    firstOpen = false;
                }

                boolean secondOpen;
                if (values[7] == 1) {
                    secondOpen = true;
                } else {
                    secondOpen = false;
                }

                boolean thirdOpen;
                if (values[10] == 1) {
                    thirdOpen = true;
                } else {
                    thirdOpen = false;
                }

                // Each alarm takes three entries of values from index 2: hour, minute and flag.
                // The time is rebuilt as hour * 60 + minute, so values 7 and 30 give 450, and the
                // flag counts as on only when it equals 1.
                AlarmSetting firstSetting = new AlarmSetting(values[2] * 60 + values[3], firstOpen);
                AlarmSetting secondSetting = new AlarmSetting(values[5] * 60 + values[6], secondOpen);
                AlarmSetting thirdSetting = new AlarmSetting(values[8] * 60 + values[9], thirdOpen);
                settings.add(firstSetting);
                settings.add(secondSetting);
                settings.add(thirdSetting);
                alarmData.setAlarmSettingList(settings);
            } else {
                alarmData.setStatus(EAalarmStatus.UNKONW);
                // Any other result byte is reported through AlarmErrorTask, and the nulled
                // alarmData keeps AlarmDataNotifier from also being passed on.
                this.a((Runnable)(new AlarmErrorTask(2, this, alarmData)));
                alarmData = null;
            }
        }

        if (alarmData == null) {
            return;
        }

        this.a((Runnable)(new androidx.camera.camera2.internal.AlarmDataNotifier(2, this, alarmData)));
    }
}
