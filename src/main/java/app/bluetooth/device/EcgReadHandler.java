/*
 * Requests ECG records from the device and routes the replies by their first byte. Packets
 * starting with 0x96 drive an ID-list exchange: their parts are collected in packetBuffer until a
 * closing code arrives. Packets starting with 0x97 go to resultParser or waveParser, depending on
 * their second byte. The overridden request method stores the ID listener and sends a frame built
 * by buildEcgPacket. Events from the exchange are wrapped as runnables and passed to the inherited
 * a(...) method.
 */
package app.bluetooth.device;

import ble.ResponseCallback;
import app.ble.codec.DeviceTypeSingle;
import com.evmero.protocol.listener.data.IECGReadDataListener;
import com.evmero.protocol.listener.data.IECGReadIdListener;
import com.evmero.protocol.listener.data.INewECGDataReportListener;
import com.evmero.protocol.model.datas.TimeData;
import com.evmero.protocol.model.enums.EEcgDataType;
import com.evmero.protocol.util.VpBleByteUtil;

import java.util.ArrayList;

public final class EcgReadHandler extends com.evmero.protocol.a_2 {

    public INewECGDataReportListener newEcgReportListener;

    public IECGReadDataListener ecgDataListener;

    public IECGReadIdListener ecgIdListener;

    public final EcgReader resultParser = new EcgReader();

    public final EcgWaveParser waveParser = new EcgWaveParser();

    /**
     * Raw list of byte[] packets for one ID exchange; code 0x01 resets it and code 0x03 reads it
     * as a whole.
     */
    public final ArrayList packetBuffer = new ArrayList();

    @Override
    public final void a(com.inuker.bluetooth.library.a_2 client, String mac, ResponseCallback callback, TimeData timeData, EEcgDataType type, IECGReadIdListener mEcgIdListener) {
        super.a(client, mac, callback, timeData, type, mEcgIdListener);
        ecgIdListener = mEcgIdListener;
        byte[] data = null;
        // The data type sets byte 1 of the frame: ALL gives 1, MANUALLY gives 2 and AUTO gives 3.
        switch (type) {
            case MANUALLY:
                data = buildEcgPacket((byte) 2, timeData);
                break;

            case AUTO:
                data = buildEcgPacket((byte) 3, timeData);
                break;

            case ALL:
                data = buildEcgPacket((byte) 1, timeData);
                break;
        }
        super.send(data, client, mac, callback);
    }

    @Override
    public final void handler(byte[] value) {
        super.handler(value);
        byte packageType = value[0];
        if (packageType == (byte) 0x96) {
            byte dataType = value[1];
            byte ecgCode = value[2];
            String key = VpBleByteUtil.byte2HexForShow(value);//接收到的数据
            // Byte 2 places the packet within the exchange: 0x01 starts a new buffer, 0x02 appends
            // to it, 0x03 builds a DeviceTypeSingle from everything buffered, and 0x04 queues a
            // ReadIdFinishRunnable without touching the buffer.
            switch (ecgCode) {  //手表发上来数据的 开始和结束
                case 0x02:
                    packetBuffer.add(value);
                    break;
                case 0x01:
                    // Clearing first drops any packets left over from an earlier exchange that
                    // never reached 0x03.
                    packetBuffer.clear();
                    packetBuffer.add(value);
                    break;

                case 0x03:
                    DeviceTypeSingle r = new DeviceTypeSingle(packetBuffer); //创建对象 初始化  成员变量
                    // Either half may be missing; in that case null arrays are passed on instead
                    // of empty ones.
                    int[] firstValues = (r.first == null) ? null : r.first.values;
                    int[] secondValues = (r.second == null) ? null : r.second.values;
                    a(new ReadIdFinishTask(this, dataType, firstValues, secondValues));
                    break;
                case 0x04:
                    a(new ReadIdFinishRunnable(this));
                    break;

                default:
                    // Any other code queues an EcgReportRunnable, but only for data types 0xA2 and
                    // 0xA3; all other packets are ignored.
                    if (dataType == (byte) 0xA2 || dataType == (byte) 0xA3)
                        a(new EcgReportRunnable(this));
                    break;
            }
        } else if (packageType == (byte) 0x97) {
            byte ecgCode = value[1];
            // In 0x97 packets the code sits in byte 1, not byte 2; codes other than 0x02 and 0x03
            // are ignored.
            if (ecgCode == (byte) 0x02) {
                resultParser.handler(value);
            } else if (ecgCode == (byte) 0x03) {
                waveParser.handler(value);
            }
        }
    }

    /**
     * Builds a 20-byte request. Byte 0 is 0x96 and byte 1 is the type. The year goes through
     * loUint16 into byte 2 and hiUint16 into byte 3. Month, day, hour, minute and second each pass
     * through loUint16 into bytes 4 to 8, and bytes 9 to 19 stay zero.
     */
    public static byte[] buildEcgPacket(byte sType, TimeData timeData) {
        byte[] packet = new byte[20];
        packet[0] = (byte) 0x96;
        packet[1] = sType;
        short year = (short) timeData.getYear();
        packet[2] = VpBleByteUtil.loUint16(year);
        packet[3] = VpBleByteUtil.hiUint16(year);
        packet[4] = VpBleByteUtil.loUint16((short) timeData.getMonth());
        packet[5] = VpBleByteUtil.loUint16((short) timeData.getDay());
        packet[6] = VpBleByteUtil.loUint16((short) timeData.getHour());
        packet[7] = VpBleByteUtil.loUint16((short) timeData.getMinute());
        packet[8] = VpBleByteUtil.loUint16((short) timeData.getSecond());
        return packet;
    }
}
