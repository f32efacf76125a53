/*
 * Sends fixed command codes and turns the device's replies into FatigueData for an
 * IFatigueDataListener. L and V each call the superclass method of the same name, then send a code
 * from CommandCodes. Replies enter through a, which caches the listener and decodes only when
 * VpSpGetUtil's isDetectingFtg returns true. handler then maps bytes 1 to 4 onto status enums and
 * plain numbers.
 */
package app.bluetooth.device;

import ble.ResponseCallback;

import com.evmero.protocol.listener.base.IListener;
import com.evmero.protocol.listener.data.IFatigueDataListener;
import com.evmero.protocol.model.datas.FatigueData;
import com.evmero.protocol.model.enums.EDeviceStatus;
import com.evmero.protocol.model.enums.EFatigueStatus;
import com.evmero.protocol.shareprence.VpSpGetUtil;
import com.evmero.protocol.util.VpBleByteUtil;

public final class FatigueCommand extends com.evmero.protocol.a_2 {

    public IFatigueDataListener fatigueListener;

    @Override
    public final void L(com.inuker.bluetooth.library.a_2 connection, String name, ResponseCallback resultCallback) {
        super.L(connection, name, resultCallback);
        super.send(app.watch4.CommandCodes.FATIGUE_START, connection, name, resultCallback);
    }

    @Override
    public final void V(com.inuker.bluetooth.library.a_2 connection, String name, ResponseCallback resultCallback) {
        super.V(connection, name, resultCallback);
        super.send(app.watch4.CommandCodes.FATIGUE_STOP, connection, name, resultCallback);
    }

    @Override
    public final void a(byte[] response, IListener listener) {
        this.fatigueListener = (IFatigueDataListener) listener;
        // While isDetectingFtg is false, replies are dropped, but the listener has already been
        // replaced.
        if (VpSpGetUtil.getVpSpVariInstance(a_5).isDetectingFtg()) {
            handler(response);
        }
    }

    @Override
    public final void handler(byte[] bytes) {
        super.handler(bytes);
        FatigueData fatigueData = new FatigueData();
        // Shorter replies skip decoding, so an empty FatigueData is still passed on below.
        if (bytes.length >= 5) {
            int[] byte2HexToIntArr = VpBleByteUtil.byte2HexToIntArr(bytes);
            int fatigueState = byte2HexToIntArr[1];
            // Byte 1 maps 0 to NOT_SUPPORT, 1 to OPEN and 2 to CLOSE; any other value stays
            // UNKONW.
            EFatigueStatus fatigueStatus = EFatigueStatus.UNKONW;
            if (fatigueState == 0) {
                fatigueStatus = EFatigueStatus.NOT_SUPPORT;
            } else if (fatigueState == 1) {
                fatigueStatus = EFatigueStatus.OPEN;
            } else if (fatigueState == 2) {
                fatigueStatus = EFatigueStatus.CLOSE;
            }
            fatigueData.setFatigueState(fatigueStatus);
            int deviceState = byte2HexToIntArr[2];
            // Byte 2 maps 0 or any unlisted value to FREE, and 1 to 5 to a detection mode; for
            // example, 4 gives DETECT_SP.
            EDeviceStatus detectStatus = EDeviceStatus.FREE;
            if (deviceState != 0) {
                if (deviceState == 1) {
                    detectStatus = EDeviceStatus.DETECT_BP;
                } else if (deviceState == 2) {
                    detectStatus = EDeviceStatus.DETECT_HEART;
                } else if (deviceState == 3) {
                    detectStatus = EDeviceStatus.DETECT_AUTO_FIVE;
                } else if (deviceState == 4) {
                    detectStatus = EDeviceStatus.DETECT_SP;
                } else if (deviceState == 5) {
                    detectStatus = EDeviceStatus.DETECT_FTG;
                }
            }
            fatigueData.setDeviceState(detectStatus);
            // Bytes 3 and 4 are stored unchanged, as progress and value.
            fatigueData.setProgress(byte2HexToIntArr[3]);
            fatigueData.setValue(byte2HexToIntArr[4]);
        }
        a(new androidx.camera.core.impl.FatigueDataNotifier(1, this, fatigueData));
    }
}
