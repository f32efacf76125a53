/*
 * Builds a 13-byte password command from a decimal password string and sends it, then decodes the
 * device's reply into a PwdData object. The reply holds a device number, version strings, a
 * drink-data flag, three feature-status values and a password status. Replies enter through
 * a(byte[], IListener), which stores the listener before calling handler. handler builds the
 * result and hands a PwdDataNotifier to the inherited a method only when that listener is set. A
 * reply shorter than 20 bytes still produces a PwdData, but with only its status set, to UNKNOW.
 */
package app.bluetooth.device;

import com.evmero.protocol.listener.base.IListener;
import com.evmero.protocol.listener.data.IPwdDataListener;
import com.evmero.protocol.model.datas.PwdData;
import com.evmero.protocol.model.enums.EFunctionStatus;
import com.evmero.protocol.model.enums.EPwdStatus;
import com.evmero.protocol.util.VpBleByteUtil;
import ble.ResponseCallback;

/**
 * PwdCommandHandler — 协议处理器（Protocol Handler）
 *
 * 发送密码命令；解析设备返回的密码状态、版本号及功能支持信息，并回调给监听器。
 */
public final class PwdCommandHandler extends com.evmero.protocol.a_2 {
    /**
     * Replaced on every call of a(byte[], IListener) and kept between replies. The cast there is
     * unchecked, so a listener of any other type throws ClassCastException before parsing starts.
     */
    public IPwdDataListener pwdListener;

    @Override
    public final void a(com.inuker.bluetooth.library.a_2 clientWrapper, String deviceMac, ResponseCallback callback, String pwd) {
        super.a(clientWrapper, deviceMac, callback, pwd);
        // The password is parsed as base 10, so a non-numeric string throws NumberFormatException
        // before anything is sent. Only the converted bytes at indices 3 and 2 reach the frame, in
        // that order.
        byte[] pwdBytes = VpBleByteUtil.intToBytes(Integer.parseInt(pwd, 10));
        // Bytes of the frame that are not assigned below stay zero.
        byte[] cmd = new byte[13];
        cmd[0] = -95;
        cmd[1] = pwdBytes[3];
        cmd[2] = pwdBytes[2];
        cmd[3] = 1;
        send(cmd, clientWrapper, deviceMac, callback);
    }

    @Override
    public final void a(byte[] data, IListener listener) {
        // The listener must be stored before handler runs, because handler's null check on
        // pwdListener decides whether any notification is posted.
        pwdListener = (IPwdDataListener) listener;
        handler(data);
    }

    //解析低功耗返回数据
    @Override
    public final void handler(byte[] data) {
        super.handler(data);
        // Multi-byte fields are rebuilt from this text form, while single-byte flags below are
        // read from the raw signed bytes.
        String[] strData = VpBleByteUtil.byte2HexToStrArr(data);
        PwdData pwdData = new PwdData();
        EPwdStatus pwdStatus = EPwdStatus.UNKNOW;
        // Shorter replies skip all field parsing, yet the listener is still notified with status
        // UNKNOW.
        if (data.length >= 20) {
            VpBleByteUtil.hexStrToInt(strData[1] + strData[2]);
            // The two hex strings are concatenated and parsed base 16. If each entry is a
            // two-digit hex string, bytes 0x01 and 0x2C give "012C", which is 300.
            pwdData.setDeviceNumber(Integer.valueOf(strData[4] + strData[5], 16));    //终端ID号
            // The version is built from the hex text of bytes 6 to 8, not from their decimal
            // values.
            pwdData.setDeviceVersion(strData[6] + "." + strData[7] + "." + strData[8]);
            // The test version is the same three parts plus byte 9.
            pwdData.setDeviceTestVersion(strData[6] + "." + strData[7] + "." + strData[8] + "." + strData[9]);
            //byte[10] 标识是否存有饮水数据
            // 0- 没数据；1- 有数据 (0 = no data; 1 = has data)
            byte checkStatus = data[3];
            byte haveDrinkData = data[10];
            byte openNightWakeFunction = data[11];
            byte findPhoneFunction = data[18];
            byte wearDetectionFunction = data[19];
            // Any value other than 0 or 1 leaves the drink-data flag at PwdData's own default.
            if (haveDrinkData == 0) {
                pwdData.setHaveDrinkData(false);
            } else if (haveDrinkData == 1) {
                pwdData.setHaveDrinkData(true);
            }
          //设置夜起提示
            if (openNightWakeFunction == 0) {
                pwdData.setOpenNightTurnWriste(EFunctionStatus.SUPPORT_CLOSE);
            } else if (openNightWakeFunction == 1) {
                pwdData.setOpenNightTurnWriste(EFunctionStatus.SUPPORT_OPEN);
            } else if (openNightWakeFunction == 2) {
                pwdData.setOpenNightTurnWriste(EFunctionStatus.UNSUPPORT);
            }
            //设置支持找查手机
            EFunctionStatus findPhoneFunctionStatus = EFunctionStatus.UNSUPPORT;
            if (findPhoneFunction == 0) {
                findPhoneFunctionStatus = EFunctionStatus.UNSUPPORT;
            } else if (findPhoneFunction == 1) {
                findPhoneFunctionStatus = EFunctionStatus.SUPPORT_OPEN;
            } else if (findPhoneFunction == 2) {
                findPhoneFunctionStatus = EFunctionStatus.SUPPORT_CLOSE;
            }
            pwdData.setFindPhoneFunction(findPhoneFunctionStatus);
            //设置支持佩戴检测功能
            EFunctionStatus wearDetectionFunctionStatus = EFunctionStatus.UNSUPPORT;
            if (wearDetectionFunction == 0) {
                wearDetectionFunctionStatus = EFunctionStatus.UNSUPPORT;
            } else if (wearDetectionFunction == 1) {
                wearDetectionFunctionStatus = EFunctionStatus.SUPPORT_OPEN;
            } else if (wearDetectionFunction == 2) {
                wearDetectionFunctionStatus = EFunctionStatus.SUPPORT_CLOSE;
            }
            pwdData.setWearDetectFunction(wearDetectionFunctionStatus);
            //设置校验密码状态
            // ---校验密码成功(verify password success)
            if (checkStatus == 1) {
                pwdStatus = EPwdStatus.CHECK_SUCCESS;
            }
            // ---校验密码失败(verify password failed)
            else if (checkStatus == 0) {
                pwdStatus = EPwdStatus.CHECK_FAIL;
            }
            // ---设置密码成功(set password success)
            else if (checkStatus == 3) {
                pwdStatus = EPwdStatus.SETTING_SUCCESS;
            }
            // ---设置密码失败(set password failed)
            else if (checkStatus == 2) {
                pwdStatus = EPwdStatus.SETTING_FAIL;
            }
            // ---读取密码成功(read password success)
            else if (checkStatus == 5) {
                pwdStatus = EPwdStatus.READ_SUCCESS;
            }
            // ---读取密码失败(read password failed)
            else if (checkStatus == 4) {
                pwdStatus = EPwdStatus.READ_FAIL;
            }
            // ---密码校验成功同时跳过时间校验部分(password verification succeeded and the time verification part was skipped)
            else if (checkStatus == 6) {
                pwdStatus = EPwdStatus.CHECK_AND_TIME_SUCCESS;
            }
        }
        // The status is set on every path, including short replies, so the listener always
        // receives one.
        pwdData.setmStatus(pwdStatus);
        if (pwdListener != null) {
            a(new androidx.camera.core.impl.PwdDataNotifier(2, this, pwdData));
        }
    }

}
