/*
 * Sends and parses countdown commands. buildPacket lays out a 20-byte packet whose byte 1 is the
 * mode. The setting overload of a(...) sends that packet in start mode, and m(...) sends it in
 * query mode, each after the matching superclass call. The receive overload decodes the reply into
 * CountDownData and passes it to a(...) inside a DispatchTask built with 2 and this handler.
 */
package app.bluetooth.device;

import ble.ResponseCallback;
import com.evmero.protocol.listener.base.IListener;
import com.evmero.protocol.listener.data.ICountDownListener;
import com.evmero.protocol.model.datas.CountDownData;
import com.evmero.protocol.model.enums.ECountDownStatus;
import com.evmero.protocol.model.settings.CountDownSetting;
import com.evmero.protocol.util.VpBleByteUtil;
import dispatch.DispatchTask;

public final class CountDownHandler extends com.evmero.protocol.a_2 {
    public final byte modeStart = 1;
    /**
     * Overwritten on every received packet, including with null.
     */
    public ICountDownListener countDownListener;
    public final byte modeQuery = 2;

    public final byte[] buildPacket(CountDownSetting setting, byte mode) {
        byte[]result=new byte[20];
        result[0] = -78;
        result[1] = mode;
        // query and stop packets carry no setting
        if (mode== modeQuery || mode == 0) {
            return result;
        }
        // A start packet with no setting is sent with only bytes 0 and 1 set.
        if (setting == null) {
            return result;
        }
        // Byte 2 is the ID cast to short and narrowed by loUint16; bytes 3 to 5 take elements 3, 2
        // and 1 of the intToBytes array for the seconds.
        result[2] = VpBleByteUtil.loUint16((short) setting.getCountDownID());
        int countDownSecond = setting.getCountDownSecond();
        result[3] = VpBleByteUtil.intToBytes(countDownSecond)[3];
        result[4] = VpBleByteUtil.intToBytes(countDownSecond)[2];
        result[5] = VpBleByteUtil.intToBytes(countDownSecond)[1];
        // Byte 6 is 1 when the watch runs the test with its UI open, 0 when it runs without the
        // UI, and 2 when the watch does not run it.
        if (setting.isTestByWatch()) {
            if (setting.isOpenWatchUI()) {
                result[6] = 1;
            } else {
                result[6] = 0;
            }
        } else {
            result[6] = 2;
        }

        return result;
    }

    @Override
    public final void a(com.inuker.bluetooth.library.a_2 client, String address, ResponseCallback callback, CountDownSetting setting) {
        super.a(client, address, callback, setting);
        super.send(buildPacket(setting, modeStart), client, address, callback);
    }

    /**
     * Replies shorter than 20 bytes, or with byte 2 zero, still dispatch a CountDownData; the
     * latter is marked unsuccessful and otherwise left unfilled.
     */
    @Override
    public final void a(byte[] data, IListener listener) {
        this.countDownListener = (ICountDownListener) listener;
        int operate;
        ECountDownStatus status;
        CountDownData countDownData = new CountDownData();
        if (data.length >= 20) {
            int oprate = data[2];
            if (oprate == 0) {
                countDownData.setOprateSuccess(false);
            } else {
                countDownData.setOprateSuccess(true);
                operate = data[1];
                // Byte 1 values 1 to 4 map to setting, read, running and ended; any other value is
                // treated as COUNT_READ.
                switch (operate) {
                    case 1:
                        status = ECountDownStatus.COUNT_SETTING;
                        break;
                    case 2:
                        status = ECountDownStatus.COUNT_READ;
                        break;
                    case 3:
                        status = ECountDownStatus.COUNT_ING;
                        break;
                    case 4:
                        status = ECountDownStatus.COUNT_END;
                        break;
                    default:
                        status = ECountDownStatus.COUNT_READ;
                }
                countDownData.setStatus(status);
                int[] result = VpBleByteUtil.byte2HexToIntArr(data);
                countDownData.setCountDownID(result[3]);
                String[] hexValues = VpBleByteUtil.byte2HexToStrArr(data);
                // Both second counts are three bytes with the highest index most significant:
                // bytes 4, 5 and 6 holding 2C, 01 and 00 give hex 00012C, which is 300 seconds.
                // The app count uses bytes 8 to 10.
                String watchSecondHex = hexValues[6] + hexValues[5] + hexValues[4];
                String appSecondHex = hexValues[10] + hexValues[9] + hexValues[8];
                int watchSecond = Integer.valueOf(watchSecondHex, 16);
                int appSecond = Integer.valueOf(appSecondHex, 16);
                countDownData.setCountDownSecondWatch(watchSecond);
                countDownData.setCountDownSecondApp(appSecond);
                // A nonzero byte 7 means the watch UI is open; only byte 11 equal to 1 marks the
                // countdown as run by the watch.
                boolean openWatchUI = data[7] != 0;
                countDownData.setOpenWatchUI(openWatchUI);
                boolean byWatch = data[11] == 1;
                countDownData.setCountDownByWatch(byWatch);
            }
        }

        a(new DispatchTask(2, this, countDownData));
    }

    @Override
    public final void m(com.inuker.bluetooth.library.a_2 client, String address, ResponseCallback callback) {
        super.m(client, address, callback);
        super.send(buildPacket(null, modeQuery), client, address, callback);
    }
}
