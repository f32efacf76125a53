/*
 * Writes the password command, which always includes the device time, and parses the device's
 * reply into PwdData. The 13-byte command carries the password, a time (the phone's current time
 * when none is given), the turn-wrist flag and a trailing 1. The reply yields the status, device
 * number, version strings and the drink, night turn-wrist, find-phone and wear-detect flags.
 * handler posts the result to the listener stored by a(byte[], IListener) and saves every parsed
 * reply through VpSpSaveUtil.
 */
package app.bluetooth.device;

import ble.ResponseCallback;
import com.transsion.common.flutter.DeviceConnectConsumer;
import com.evmero.protocol.listener.base.IListener;
import com.evmero.protocol.listener.data.IPwdDataListener;
import com.evmero.protocol.model.datas.PwdData;
import com.evmero.protocol.model.enums.EFunctionStatus;
import com.evmero.protocol.model.enums.EPwdStatus;
import com.evmero.protocol.model.settings.DeviceTimeSetting;
import com.evmero.protocol.shareprence.VpSpSaveUtil;
import com.evmero.protocol.util.VpBleByteUtil;

import java.util.Calendar;

public final class PasswordHandler extends com.evmero.protocol.a_2 {
    /**
     * Set by a(byte[], IListener) before handler runs; replies are still saved when it is null.
     */
    public IPwdDataListener pwdListener;
    /**
     * Final and equal to 1, so the time block of the command is always filled.
     */
    public final byte timeSettingEnabled = 1;

    @Override
    public final void a(com.inuker.bluetooth.library.a_2 client, String address, ResponseCallback writeCallback, String pwd, boolean turnWrist, DeviceTimeSetting timeSetting) {
        super.a(client, address, writeCallback, pwd, turnWrist, timeSetting);

        DeviceTimeSetting resolvedTime = timeSetting;
        // Calendar fields 1, 2, 5, 11, 12 and 13 are YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY,
        // MINUTE and SECOND; MONTH is 0-based, hence the + 1.
        if (timeSetting == null) {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(1);
            int month = calendar.get(2) + 1;
            int day = calendar.get(5);
            int hour = calendar.get(11);
            int minute = calendar.get(12);
            int second = calendar.get(13);
            resolvedTime = new DeviceTimeSetting(year, month, day, hour, minute, second);
        }

        // pwd must be a decimal integer string, otherwise parseInt throws NumberFormatException;
        // only bytes 3 and 2 of its 4-byte form are sent.
        byte[] pwdBytes = VpBleByteUtil.intToBytes(Integer.parseInt(pwd, 10));
        // Layout: byte 0 is the opcode, bytes 1-2 the password, byte 3 zero, bytes 4-10 the time,
        // byte 11 the turn-wrist flag (1 or 0) and byte 12 a fixed 1.
        byte[] command = new byte[13];
        // Password first, then the device time
        command[0] = (byte) -95;
        command[1] = pwdBytes[3];
        command[2] = pwdBytes[2];
        command[3] = 0;
        if (timeSettingEnabled != 0) {
            byte[] timeBytes = new byte[7];
            int year = resolvedTime.getYear();
            int month = resolvedTime.getMonth();
            int day = resolvedTime.getDay();
            int hour = resolvedTime.getHour();
            int minute = resolvedTime.getMinute();
            int second = resolvedTime.getSecond();
            String dateStr = DeviceConnectConsumer.appendHex(year, new StringBuilder("0"));
            // The year takes two bytes, parsed from the first and second pairs of characters of
            // dateStr; month, day, hour, minute and second take one byte each.
            byte[] dateBytes = VpBleByteUtil.HexStringToBinary(dateStr.substring(0, 2));
            timeBytes[0] = dateBytes[0];
            timeBytes[1] = VpBleByteUtil.HexStringToBinary(dateStr.substring(2, 4))[0];
            timeBytes[2] = VpBleByteUtil.loUint16((short) month);
            timeBytes[3] = VpBleByteUtil.loUint16((short) day);
            timeBytes[4] = VpBleByteUtil.loUint16((short) hour);
            timeBytes[5] = VpBleByteUtil.loUint16((short) minute);
            timeBytes[6] = VpBleByteUtil.loUint16((short) second);

            command[4] = timeBytes[0];
            command[5] = timeBytes[1];
            command[6] = timeBytes[2];
            command[7] = timeBytes[3];
            command[8] = timeBytes[4];
            command[9] = timeBytes[5];
            command[10] = timeBytes[6];
            command[11] = turnWrist ? (byte) 1 : (byte) 0;
            command[12] = 1;
        }

        super.send(command, client, address, writeCallback);
    }

    @Override
    public final void a(com.inuker.bluetooth.library.a_2 client, String address, ResponseCallback writeCallback, byte[] checkPassword) {
        super.a(client, address, writeCallback, checkPassword);
        // Writes checkPassword unchanged after the base class has seen it.
        super.send(checkPassword, client, address, writeCallback);
    }

    @Override
    public final void a(byte[] value, IListener listener) {
        pwdListener = (IPwdDataListener) listener;
        handler(value);
    }

    public final PwdData parsePwdStatus(byte[] value) {
        String[] strArr = VpBleByteUtil.byte2HexToStrArr(value);
        PwdData pwdData = new PwdData();

        // A short reply returns UNKNOW with no other fields set.
        if (value.length < 20) {
            pwdData.setmStatus(EPwdStatus.UNKNOW);
            return pwdData;
        }

        VpBleByteUtil.hexStrToInt(strArr[1] + strArr[2]);
        // The hex strings of bytes 4 and 5 are joined and read in base 16, so "01" and "2C" give
        // 300.
        Integer deviceNumber = Integer.valueOf(strArr[4] + strArr[5], 16);
        pwdData.setDeviceNumber(deviceNumber.intValue());

        // For example, "01", "02" and "03" give "01.02.03"; the test version appends byte 9.
        String version = strArr[6] + "." + strArr[7] + "." + strArr[8];
        pwdData.setDeviceVersion(version);
        String testVersion = strArr[6] + "." + strArr[7] + "." + strArr[8] + "." + strArr[9];
        pwdData.setDeviceTestVersion(testVersion);

        byte status = value[3];
        byte drinkFlag = value[10];
        byte wristFlag = value[11];
        byte findPhoneFlag = value[18];
        EFunctionStatus functionStatus = EFunctionStatus.UNSUPPORT;
        byte wearDetectFlag = value[19];

        // Drink flag values other than 0 or 1 leave the field unset.
        if (drinkFlag == 0) {
            pwdData.setHaveDrinkData(false);
        } else if (drinkFlag == 1) {
            pwdData.setHaveDrinkData(true);
        }

        // Night turn-wrist uses 0 for closed, 1 for open and 2 for unsupported; other values leave
        // the field unset.
        if (wristFlag == 0) {
            pwdData.setOpenNightTurnWriste(functionStatus = EFunctionStatus.SUPPORT_CLOSE);
        } else if (wristFlag == 1) {
            pwdData.setOpenNightTurnWriste(functionStatus = EFunctionStatus.SUPPORT_OPEN);
        } else if (wristFlag == 2) {
            pwdData.setOpenNightTurnWriste(functionStatus = EFunctionStatus.UNSUPPORT);
        }

        // Find-phone and wear-detect use a different order: 1 means open, 2 means closed, and 0 or
        // anything else means unsupported.
        if (findPhoneFlag == 0) {
            functionStatus = EFunctionStatus.UNSUPPORT;
        } else if (findPhoneFlag == 1) {
            functionStatus = EFunctionStatus.SUPPORT_OPEN;
        } else if (findPhoneFlag == 2) {
            functionStatus = EFunctionStatus.SUPPORT_CLOSE;
        } else {
            functionStatus = EFunctionStatus.UNSUPPORT;
        }
        pwdData.setFindPhoneFunction(functionStatus);

        if (wearDetectFlag == 0) {
            functionStatus = EFunctionStatus.UNSUPPORT;
        } else if (wearDetectFlag == 1) {
            functionStatus = EFunctionStatus.SUPPORT_OPEN;
        } else if (wearDetectFlag == 2) {
            functionStatus = EFunctionStatus.SUPPORT_CLOSE;
        } else {
            functionStatus = EFunctionStatus.UNSUPPORT;
        }
        pwdData.setWearDetectFunction(functionStatus);

        // Byte 3 status: 1/0 mean check success/fail, 3/2 setting success/fail, 5/4 read
        // success/fail and 6 check-and-time success; any other value stays UNKNOW.
        EPwdStatus resp = EPwdStatus.UNKNOW;
        if (status == 1) {
            resp = EPwdStatus.CHECK_SUCCESS;
        } else if (status == 0) {
            resp = EPwdStatus.CHECK_FAIL;
        } else if (status == 3) {
            resp = EPwdStatus.SETTING_SUCCESS;
        } else if (status == 2) {
            resp = EPwdStatus.SETTING_FAIL;
        } else if (status == 5) {
            resp = EPwdStatus.READ_SUCCESS;
        } else if (status == 4) {
            resp = EPwdStatus.READ_FAIL;
        } else if (status == 6) {
            resp = EPwdStatus.CHECK_AND_TIME_SUCCESS;
        }
        pwdData.setmStatus(resp);
        return pwdData;
    }

    @Override
    public final void handler(byte[] value) {
        super.handler(value);
        PwdData pwdData = parsePwdStatus(value);
        if (pwdListener != null) {
            a(new com.google.firebase.concurrent.PwdDataReportTask(1, this, pwdData));
        }
        // Also runs for short replies and when no listener is set.
        VpSpSaveUtil.getVpSpVariInstance(a_5).saveDeviceFunctionA1(pwdData);
    }
}
