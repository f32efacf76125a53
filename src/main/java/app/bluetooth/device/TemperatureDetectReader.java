/*
 * Runs a temperature-detection exchange. O and Y each send a 20-byte 0x87 command that differs
 * only in its third byte (1 or 2). a parses the device reply into a TemptureDetectData and, when a
 * listener is set, hands it to a TemperatureNotifyTask.
 */
package app.bluetooth.device;

import com.evmero.protocol.listener.base.IListener;
import com.evmero.protocol.listener.data.ITemptureDetectDataListener;
import com.evmero.protocol.model.datas.TemptureDetectData;
import com.evmero.protocol.util.VpBleByteUtil;

import app.util.NumberUtil;
import ble.ResponseCallback;
import task.TemperatureNotifyTask;
import unnamed.HexParser;

/** 温度检测：发送 0x87 指令并解析返回数据。 */
public final class TemperatureDetectReader extends com.evmero.protocol.a_2 {

    /**
     * Replaced on each call to a and stays null until the first reply.
     */
    public ITemptureDetectDataListener temperatureListener;

    @Override
    public final void O(com.inuker.bluetooth.library.a_2 client, String address, ResponseCallback callback) {
        super.O(client, address, callback);
        // Only bytes 0-2 carry the command; the remaining bytes stay zero.
        byte[] data = new byte[20];
        data[0] = (byte) 0x87;
        data[1] = 1;
        data[2] = 1;
        super.send(data, client, address, callback);
    }

    @Override
    public final void Y(com.inuker.bluetooth.library.a_2 client, String address, ResponseCallback callback) {
        super.Y(client, address, callback);
        byte[] data = new byte[20];
        data[0] = (byte) 0x87;
        data[1] = 1;
        data[2] = 2;
        super.send(data, client, address, callback);
    }

    @Override
    public final void a(byte[] data, IListener dataListener) {
        this.temperatureListener = (ITemptureDetectDataListener) dataListener;

        String[] hex  = VpBleByteUtil.byte2HexToStrArr(data);
        int[]    nums = VpBleByteUtil.byte2HexToIntArr(data);

        // Bytes 2, 3 and 4 are used as single unsigned values, while bytes 5-6 and 7-8 are each
        // combined into one 16-bit value.
        int daySerial         = nums[2];
        int measureRevert     = nums[3];
        int measureTimeSpace  = nums[4];
        int f1Low  = HexParser.parseHex(new StringBuilder().append(hex[6]), hex[5], 16);
        int f2Low  = HexParser.parseHex(new StringBuilder().append(hex[8]), hex[7], 16);

        // 两字节数值除以 10
        float floorTemp = NumberUtil.parseFloat(String.valueOf(f1Low * 1.0F / 10.0F));
        float envTemp   = NumberUtil.parseFloat(String.valueOf(f2Low * 1.0F / 10.0F));

        TemptureDetectData detectData = new TemptureDetectData(
                daySerial, measureRevert, measureTimeSpace, floorTemp, envTemp);
        // Without a listener, the parsed data is dropped.
        if (temperatureListener != null) {
            a(new TemperatureNotifyTask(2, this, detectData));
        }
    }
}
