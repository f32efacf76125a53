/*
 * Encodes alarm settings into 20-byte packets that start with byte -71 and an operation byte, and
 * decodes alarm records from device responses. The operation byte is 0 for the one-setting path of
 * a, opCode (1) for b, -1 when buildCommand gets no setting, and 2 for the list path of a, which
 * sends a CRC16 over the serialized settings rather than the settings themselves. Each sending
 * path calls the matching superclass method before super.send. parseSetting turns a received array
 * back into an Alarm2Setting tied to the device address.
 */
package app.bluetooth.device;

import android.text.TextUtils;

import ble.ResponseCallback;
import app.ble.codec.DateUtil;

import com.transsion.common.flutter.DeviceConnectConsumer;
import com.evmero.protocol.listener.data.IAlarm2DataReadListener;
import com.evmero.protocol.listener.data.OnDeviceAlarm2ChangedListener;
import com.evmero.protocol.model.datas.TimeData;
import com.evmero.protocol.model.settings.Alarm2Setting;
import com.evmero.protocol.util.Alarm2Util;
import com.evmero.protocol.util.VpBleByteUtil;

import java.util.ArrayList;
import java.util.List;

public final class Alarm2Command extends com.evmero.protocol.a_2 {
    public final byte opCode;
    public final ArrayList pendingSettings;
    /**
     * Two CRC bytes, low byte first, from the latest list call of a.
     */
    public byte[] crcBytes;
    public IAlarm2DataReadListener dataReadListener;
    public OnDeviceAlarm2ChangedListener changedListener;

    @Override
    public final void a(com.inuker.bluetooth.library.a_2 client, String mac, ResponseCallback callback, Alarm2Setting alarm2Setting) {
        super.a(client, mac, callback, alarm2Setting);
        super.send(buildCommand(alarm2Setting, (byte) 0), client, mac, callback);
    }

    /**
     * The packet carries only a checksum of the settings; the listener is kept in
     * dataReadListener.
     */
    @Override
    public final void a(com.inuker.bluetooth.library.a_2 client, String mac, ResponseCallback callback, List<Alarm2Setting> settings, IAlarm2DataReadListener listener) {
        super.a(client, mac, callback, settings, listener);
        this.dataReadListener = listener;
        byte[] bytes = new byte[4 * 5];
        bytes[0] = -71;
        bytes[1] = 2;
        byte[] crc = new byte[2];

        if (settings != null && !settings.isEmpty()) {
            // Ten bytes per setting, so three settings give a 30-byte buffer; record m starts at
            // offset m * 10.
            byte[] data = new byte[settings.size() * 5 * 2];
            for (int m = 0; m < settings.size(); ++m) {
                Alarm2Setting setting = settings.get(m);
                if (setting.getRepeatIntStatus() == 0) {
                    String date = setting.getUnRepeatDate();
                    // Minutes since midnight, e.g. 7:30 gives 450, compared with the system clock
                    // in the same unit.
                    int hour = setting.getAlarmHour() * 60 + setting.getAlarmMinute();
                    boolean equal = date.equals("0000-00-00");
                    boolean expired = false;
                    // A one-off alarm whose date has passed (or whose time today has passed) is switched off
                    if (!equal) {
                        int result = DateUtil.daysBetween(date, DateUtil.getDate(0));
                        // A positive day difference, or zero with the alarm minute at or before
                        // the current one, expires it: 450 against a clock of 07:45 (465) does.
                        if (result > 0 || (result == 0 && hour <= TimeData.getSysHour() * 60 + TimeData.getSysMiute())) {
                            expired = true;
                        }
                    }

                    if (expired) {
                        setting.setOpen(false);
                        // The setting object in the caller's list is itself switched off, and a
                        // notifier built from this command and the setting is handed to a.
                        a(new androidx.camera.camera2.internal.AlarmExpiredNotifier(2, this, setting));
                    }
                }

                // Order: id, hour, minute, open flag, repeat mask, scene, year low and high byte,
                // month, day; the date bytes stay zero unless the alarm is one-off with a real
                // date.
                byte[] subdata = new byte[10];
                subdata[0] = VpBleByteUtil.loUint16((short)setting.getAlarmId());
                subdata[1] = VpBleByteUtil.loUint16((short)setting.getAlarmHour());
                subdata[2] = VpBleByteUtil.loUint16((short)setting.getAlarmMinute());
                subdata[3] = setting.isOpen ? (byte)1 : (byte)0;
                subdata[4] = VpBleByteUtil.loUint16((short)setting.getRepeatIntStatus());
                subdata[5] = VpBleByteUtil.loUint16((short)setting.getScene());

                String date = setting.getUnRepeatDate();
                if (setting.getRepeatIntStatus() == 0 && !date.equals("0000-00-00")) {
                    TimeData time = DateUtil.parseDate(date);
                    int yearInt = time.getYear();
                    int monthInt = time.getMonth();
                    int dayInt = time.getDay();

                    // int형을 각각 2바이트 배열로 나눔
                    subdata[6] = VpBleByteUtil.loUint16((short)yearInt);
                    subdata[7] = VpBleByteUtil.hiUint16((short)yearInt);

                    // month와 day도 각각 1바이트 배열로 추가
                    subdata[8] = VpBleByteUtil.loUint16((short)monthInt);
                    subdata[9] = VpBleByteUtil.loUint16((short)dayInt);
                }

                System.arraycopy(subdata, 0, data, m * 5 * 2, 10);
            }

            // The CRC covers only the serialized records and is stored low byte first.
            short crcValue = (short) Alarm2Util.getAlarmCrc16(data);
            crc[0] = VpBleByteUtil.loUint16(crcValue);
            crc[1] = VpBleByteUtil.hiUint16(crcValue);
        }

        this.crcBytes = crc;
        // The checksum fills bytes 18 and 19; with null or empty settings nothing is computed for
        // them.
        System.arraycopy(crc, 0, bytes, 18, 2);
        super.send(bytes, client, mac, callback);
    }
    public Alarm2Command() {
        this.opCode = 1;
        this.pendingSettings = new ArrayList();
    }

    /**
     * Reads fixed indexes 5 to 14, so data must hold at least 15 bytes; the array is converted
     * again for every field.
     */
    public static Alarm2Setting parseSetting(String address, byte[] data) {
        int alarmId = VpBleByteUtil.byte2HexToIntArr(data)[5];
        int hour = VpBleByteUtil.byte2HexToIntArr(data)[6];
        int minute = VpBleByteUtil.byte2HexToIntArr(data)[7];
        boolean isOpen = false;
        if (VpBleByteUtil.byte2HexToIntArr(data)[8] == 1) {
            isOpen = true;
        }

        String repeat = "0000000";
        int weekIntStatus = VpBleByteUtil.byte2HexToIntArr(data)[9];
        // Masks above 0x7F are ignored and the repeat string stays all zeros.
        if (weekIntStatus <= 0x7F) {
            String repeatIntToStr = Integer.toBinaryString(weekIntStatus);
            // Left-pads the binary text to seven characters: mask 5 gives "101", and
            // "0000000101".substring(3) yields "0000101".
            repeat = (repeat + repeatIntToStr).substring(repeatIntToStr.length());
        }

        int scene = VpBleByteUtil.byte2HexToIntArr(data)[10];
        // The year's high byte is at 12 and low byte at 11; hex text "07" then "E8" gives "07E8",
        // which parses to 2024.
        int year = Integer.parseInt(VpBleByteUtil.byte2HexToStrArr(data)[12] + VpBleByteUtil.byte2HexToStrArr(data)[11], 16);
        String yearStr = "" + year;
        int month = VpBleByteUtil.byte2HexToIntArr(data)[13];
        String monthStr = "" + month;
        int day = VpBleByteUtil.byte2HexToIntArr(data)[14];
        String dayStr = "" + day;
        if (year > 9999) {
            yearStr = "" + TimeData.getSysYear();
        }

        if (year < 1000) {
            // Pads to four digits: "999" becomes "0999".
            yearStr = ("0000" + yearStr).substring(yearStr.length());
        }

        if (month < 10) {
            monthStr = "0" + month;
        }

        if (day < 10) {
            dayStr = "0" + day;
        }

        String time = yearStr + "-" + monthStr + "-" + dayStr;
        Alarm2Setting alarm2Setting = new Alarm2Setting(hour, minute, repeat, scene, time, isOpen);
        alarm2Setting.setBluetoothAddress(address);
        alarm2Setting.setAlarmId(alarmId);
        alarm2Setting.setMAFlag(address + "-" + alarmId);
        return alarm2Setting;
    }

    /**
     * Same field order as a list record, shifted two bytes right after the header and operation
     * byte; bytes 12 to 19 stay zero.
     */
    public static byte[] buildCommand(Alarm2Setting setting, byte opCode) {
        byte[] data = new byte[20];
        data[0] = -71;
        if (setting == null) {
            data[1] = -1;
        } else {
            int alarmId = setting.getAlarmId();
            int isOpen = setting.isOpen() ? 1 : 0;
            int hour = setting.getAlarmHour();
            int minute = setting.getAlarmMinute();
            int weekIntStatus = setting.getRepeatIntStatus();
            int scene = setting.getScene();
            String date = setting.getUnRepeatDate();
            data[1] = opCode;
            data[2] = VpBleByteUtil.loUint16((short)alarmId);
            data[3] = VpBleByteUtil.loUint16((short)hour);
            data[4] = VpBleByteUtil.loUint16((short)minute);
            data[5] = (byte)isOpen;
            data[6] = VpBleByteUtil.loUint16((short)weekIntStatus);
            data[7] = VpBleByteUtil.loUint16((short)scene);
            // Repeating alarms and the "0000-00-00" date leave bytes 8 to 11 zero.
            if (setting.getRepeatIntStatus() == 0 && !TextUtils.equals("0000-00-00", date)) {
                byte[] dateBytes = new byte[4];
                TimeData time = DateUtil.parseDate(date);
                int year = time.getYear();
                int month = time.getMonth();
                int day = time.getDay();
                // The first two hex characters are taken as the year's high byte and the next two
                // as its low byte, stored low byte first at index 8.
                String yearHexString = DeviceConnectConsumer.appendHex(year, new StringBuilder("0"));
                dateBytes[1] = VpBleByteUtil.HexStringToBinary(yearHexString.substring(0, 2))[0];
                dateBytes[0] = VpBleByteUtil.HexStringToBinary(yearHexString.substring(2, 4))[0];
                dateBytes[2] = VpBleByteUtil.loUint16((short)month);
                dateBytes[3] = VpBleByteUtil.loUint16((short)day);
                System.arraycopy(dateBytes, 0, data, 8, 4);
            }
        }

        return data;
    }

    @Override
    public final void b(com.inuker.bluetooth.library.a_2 client, String mac, ResponseCallback callback, Alarm2Setting setting) {
        super.b(client, mac, callback, setting);
        super.send(buildCommand(setting, this.opCode), client, mac, callback);
    }
}
