/*
 * Writes heart-rate alarm limits and reads back the device's alarm state. The setter packs high
 * limit, low limit and an on flag into four bytes, and r sends a fixed read code. Each reply
 * enters through a, which caches any non-null listener and then calls handler. handler decodes
 * status, flag and limits, calls VPOperateManager.postFunctionStatusChanged, and notifies only if
 * a listener has been cached.
 */
package app.bluetooth.device;

import ble.ResponseCallback;

import com.evmero.protocol.VPOperateManager;
import com.evmero.protocol.listener.base.IListener;
import com.evmero.protocol.listener.data.IDeviceFunctionStatusChangeListener;
import com.evmero.protocol.listener.data.IHeartWaringDataListener;
import com.evmero.protocol.model.datas.HeartWaringData;
import com.evmero.protocol.model.enums.EFunctionStatus;
import com.evmero.protocol.model.enums.EHeartWaringStatus;
import com.evmero.protocol.model.settings.HeartWaringSetting;
import com.evmero.protocol.util.VpBleByteUtil;

public final class HeartWarningCommand extends com.evmero.protocol.a_2 {

    public IHeartWaringDataListener heartWarningListener;

    @Override
    public final void a(com.inuker.bluetooth.library.a_2 connection, String name, ResponseCallback resultCallback, HeartWaringSetting heartWaringSetting) {
        super.a(connection, name, resultCallback, heartWaringSetting);
        byte[] packet = new byte[4];
        packet[0] = -84;
        // Only element 3 of each VpBleByteUtil.intToBytes result is sent, one byte per limit; byte
        // 3 is 1 when enabled, else 0.
        packet[1] = VpBleByteUtil.intToBytes(heartWaringSetting.getHeartHigh())[3];
        packet[2] = VpBleByteUtil.intToBytes(heartWaringSetting.getHeartLow())[3];
        packet[3] = heartWaringSetting.isOpen() ? (byte) 1 : 0;
        super.send(packet, connection, name, resultCallback);
    }

    @Override
    public final void a(byte[] response, IListener listener) {
        // A null listener leaves the previous one in place, so later replies still reach it.
        if (listener != null) {
            this.heartWarningListener = (IHeartWaringDataListener) listener;
        }
        handler(response);
    }

    @Override
    public final void handler(byte[] bytes) {
        super.handler(bytes);
        HeartWaringData heartWaringData = new HeartWaringData();
        // Replies under six bytes get status UNKONW and no limits, but still post a function state
        // below.
        if (bytes.length < 6) {
            heartWaringData.setStatus(EHeartWaringStatus.UNKONW);
        } else {
            int[] byte2HexToIntArr = VpBleByteUtil.byte2HexToIntArr(bytes);
            int maxHeart = byte2HexToIntArr[1];
            int minHeart = byte2HexToIntArr[2];
            // Byte 3 is the result (1 success, 0 failure, 16 unsupported whatever the operation)
            // and byte 4 is the operation (1 open, 0 close, 2 read). For example, byte 3 = 1 with
            // byte 4 = 2 gives READ_SUCCESS, and pairs outside this table give UNKONW.
            byte setbyte = bytes[3];
            byte opraterbyte = bytes[4];
            heartWaringData.setStatus(setbyte == 16 ? EHeartWaringStatus.UNSUPPORT : (opraterbyte == 1 && setbyte == 1) ? EHeartWaringStatus.OPEN_SUCCESS : (opraterbyte == 1 && setbyte == 0) ? EHeartWaringStatus.OPEN_FAIL : (opraterbyte == 0 && setbyte == 1) ? EHeartWaringStatus.CLOSE_SUCCESS : (opraterbyte == 0 && setbyte == 0) ? EHeartWaringStatus.CLOSE_FAIL : (opraterbyte == 2 && setbyte == 1) ? EHeartWaringStatus.READ_SUCCESS : (opraterbyte == 2 && setbyte == 0) ? EHeartWaringStatus.READ_FAIL : EHeartWaringStatus.UNKONW);
            byte openByte = bytes[5];
            // Only a byte 5 of exactly 1 counts as open.
            heartWaringData.setOpen(openByte != 0 && openByte == 1);
            heartWaringData.setHeartHigh(maxHeart);
            heartWaringData.setHeartLow(minHeart);
        }
        VPOperateManager.getInstance().postFunctionStatusChanged(IDeviceFunctionStatusChangeListener.DeviceFunction.HeartRateAlarm, heartWaringData.isOpen() ? EFunctionStatus.SUPPORT_OPEN : EFunctionStatus.SUPPORT_CLOSE);
        if (this.heartWarningListener != null) {
            a(new dispatch.IndexedRunnable(1, this, heartWaringData));
        }
    }

    @Override
    public final void r(com.inuker.bluetooth.library.a_2 connection, String name, ResponseCallback resultCallback) {
        super.r(connection, name, resultCallback);
        super.send(app.watch4.CommandCodes.HEART_WARNING_READ, connection, name, resultCallback);
    }
}
