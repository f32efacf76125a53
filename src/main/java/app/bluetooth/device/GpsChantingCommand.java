/*
 * Builds fixed 20-byte packets for five sub-commands that share one header byte, and decodes
 * replies by the sub-command in byte 1. Each outgoing a overload calls the matching superclass
 * method, fills the packet and hands it to send; unused trailing bytes stay zero. Coordinates
 * travel as degrees times 100000 in little-endian 4-byte ints. The incoming a caches one listener
 * per sub-command whenever the passed listener has the right type, then builds a data object. It
 * skips notification when no listener of that type has ever been cached.
 */
package app.bluetooth.device;

import ble.ResponseCallback;

import com.evmero.protocol.listener.base.IListener;
import com.evmero.protocol.listener.data.IAppReportGpsDataListener;
import com.evmero.protocol.listener.data.IChantingDataListener;
import com.evmero.protocol.listener.data.IGpsLatLonDataListener;
import com.evmero.protocol.listener.data.IKaaBaDataListener;
import com.evmero.protocol.listener.data.IReportGpsDataListener;
import com.evmero.protocol.model.datas.ChantingData;
import com.evmero.protocol.model.datas.GpsLatlonData;
import com.evmero.protocol.model.datas.KaaBaData;
import com.evmero.protocol.model.datas.ReportGpsData;
import com.evmero.protocol.model.datas.ReportGpsLatLongData;
import com.evmero.protocol.model.enums.EAllSetStatus;
import com.evmero.protocol.model.settings.ChantingSetting;
import com.evmero.protocol.model.settings.GpsLatLongSetting;
import com.evmero.protocol.model.settings.GpsLatLongSettingFromApp;
import com.evmero.protocol.model.settings.KaabaSetting;
import com.evmero.protocol.util.VpBleByteUtil;

public final class GpsChantingCommand extends com.evmero.protocol.a_2 {

    /**
     * Sub-command codes written to byte 1 of every outgoing packet and matched against byte 1 of
     * replies.
     */
    public final byte gpsCmd = 0x01;
    public final byte chantingCmd = 0x02;
    public final byte kaabaCmd = 0x03;
    public final byte switchCmd = 0x04;
    public final byte appGpsCmd = 0x05;
    /**
     * These listeners persist across replies, so a later reply that arrives without a matching
     * listener still reaches the last one stored.
     */
    public IGpsLatLonDataListener gpsLatLonListener;
    public IChantingDataListener chantingListener;
    public IKaaBaDataListener kaabaListener;
    public IReportGpsDataListener reportGpsListener;
    public IAppReportGpsDataListener appReportGpsListener;

    // Little-endian, lowest 4 bytes only
    public static byte[] intToBytes(long value) {
        byte[] bytes = new byte[4];
        // Example: 1000000 (0x0F4240) gives 40 42 0F 00. A negative int sign-extends to long, but
        // the masks keep only its two's-complement low bytes, so -1 gives FF FF FF FF.
        bytes[0] = (byte) (value & 255);
        bytes[1] = (byte) ((value >> 8) & 255);
        bytes[2] = (byte) ((value >> 16) & 255);
        bytes[3] = (byte) ((value >> 24) & 255);
        return bytes;
    }

    public static byte[] shortToBytes(short s) {
        // Produces the two bytes placed in time zone and altitude fields, with the loUint16 result
        // first.
        return new byte[]{VpBleByteUtil.loUint16(s), VpBleByteUtil.hiUint16(s)};
    }

    // Combines four little-endian bytes into an int
    public static int bytesToInt(int b0, int b1, int b2, int b3) {
        // Each argument is masked to its own byte, so signed bytes passed straight from a reply do
        // not spread sign bits into other bytes; for example, 0x40, 0x42, 0x0F, 0x00 gives
        // 1000000.
        return (b2 << 16) & 16711680 | (b3 << 24) & -16777216 | (b0 & 255) | ((b1 << 8) & 65280);
    }

    @Override
    public final void a(com.inuker.bluetooth.library.a_2 connection, String name, ResponseCallback resultCallback, ChantingSetting chantingSetting) {
        super.a(connection, name, resultCallback, chantingSetting);
        byte[] packet = new byte[20];
        // Header value shared by all five packet builders.
        packet[0] = -113;
        packet[1] = this.chantingCmd;
        // Chanting packet: byte 2 is zero and bytes 3 to 6 carry the low four bytes of the
        // timestamp.
        packet[2] = 0;
        byte[] intToBytes = intToBytes(chantingSetting.getTimestamp());
        packet[3] = intToBytes[0];
        packet[4] = intToBytes[1];
        packet[5] = intToBytes[2];
        packet[6] = intToBytes[3];
        super.send(packet, connection, name, resultCallback);
    }

    @Override
    public final void a(com.inuker.bluetooth.library.a_2 connection, String name, ResponseCallback resultCallback, GpsLatLongSetting gpsLatLongSetting) {
        super.a(connection, name, resultCallback, gpsLatLongSetting);
        byte[] packet = new byte[20];
        packet[0] = -113;
        packet[1] = this.gpsCmd;
        // Longitude times 100000, truncated toward zero by the int cast; for example, 10.0 becomes
        // 1000000. Layout: longitude 2 to 5, latitude 6 to 9, time zone 10 to 11, timestamp 12 to
        // 15, altitude 16 to 17.
        byte[] intToBytes = intToBytes((int) (gpsLatLongSetting.getLonv() * 100000.0d));
        packet[2] = intToBytes[0];
        packet[3] = intToBytes[1];
        packet[4] = intToBytes[2];
        packet[5] = intToBytes[3];
        byte[] intToBytes2 = intToBytes((int) (gpsLatLongSetting.getLatv() * 100000.0d));
        packet[6] = intToBytes2[0];
        packet[7] = intToBytes2[1];
        packet[8] = intToBytes2[2];
        packet[9] = intToBytes2[3];
        byte[] shortToBytes = shortToBytes(gpsLatLongSetting.getTimeZone());
        packet[10] = shortToBytes[0];
        packet[11] = shortToBytes[1];
        byte[] intToBytes3 = intToBytes(gpsLatLongSetting.getTimestamp());
        packet[12] = intToBytes3[0];
        packet[13] = intToBytes3[1];
        packet[14] = intToBytes3[2];
        packet[15] = intToBytes3[3];
        byte[] shortToBytes2 = shortToBytes(gpsLatLongSetting.getAltitude());
        packet[16] = shortToBytes2[0];
        packet[17] = shortToBytes2[1];
        super.send(packet, connection, name, resultCallback);
    }

    @Override
    public final void a(com.inuker.bluetooth.library.a_2 connection, String name, ResponseCallback resultCallback, GpsLatLongSettingFromApp gpsLatLongSettingFromApp) {
        super.a(connection, name, resultCallback, gpsLatLongSettingFromApp);
        byte[] packet = new byte[20];
        packet[0] = -113;
        packet[1] = this.appGpsCmd;
        // Byte 2 is 1 when a report is requested and 2 otherwise; byte 3 is the GPS state value.
        // The remaining fields follow the GPS layout shifted by two: longitude 4 to 7, latitude 8
        // to 11, time zone 12 to 13, timestamp 14 to 17, with no altitude.
        packet[2] = gpsLatLongSettingFromApp.isReqeustRepo() ? (byte) 1 : 2;
        packet[3] = gpsLatLongSettingFromApp.getGpsState().getValue();
        byte[] intToBytes = intToBytes((int) (gpsLatLongSettingFromApp.getLonv() * 100000.0d));
        packet[4] = intToBytes[0];
        packet[5] = intToBytes[1];
        packet[6] = intToBytes[2];
        packet[7] = intToBytes[3];
        byte[] intToBytes2 = intToBytes((int) (gpsLatLongSettingFromApp.getLatv() * 100000.0d));
        packet[8] = intToBytes2[0];
        packet[9] = intToBytes2[1];
        packet[10] = intToBytes2[2];
        packet[11] = intToBytes2[3];
        byte[] shortToBytes = shortToBytes(gpsLatLongSettingFromApp.getTimeZone());
        packet[12] = shortToBytes[0];
        packet[13] = shortToBytes[1];
        byte[] intToBytes3 = intToBytes(gpsLatLongSettingFromApp.getTimestamp());
        packet[14] = intToBytes3[0];
        packet[15] = intToBytes3[1];
        packet[16] = intToBytes3[2];
        packet[17] = intToBytes3[3];
        super.send(packet, connection, name, resultCallback);
    }

    @Override
    public final void a(com.inuker.bluetooth.library.a_2 connection, String name, ResponseCallback resultCallback, KaabaSetting kaabaSetting) {
        super.a(connection, name, resultCallback, kaabaSetting);
        byte[] packet = new byte[20];
        packet[0] = -113;
        packet[1] = this.kaabaCmd;
        // Kaaba packet: longitude at 2 to 5 and latitude at 6 to 9, both times 100000, then
        // altitude at 10 to 11; it has no time zone or timestamp.
        byte[] intToBytes = intToBytes((int) (kaabaSetting.getLon() * 100000.0d));
        packet[2] = intToBytes[0];
        packet[3] = intToBytes[1];
        packet[4] = intToBytes[2];
        packet[5] = intToBytes[3];
        byte[] intToBytes2 = intToBytes((int) (kaabaSetting.getLat() * 100000.0d));
        packet[6] = intToBytes2[0];
        packet[7] = intToBytes2[1];
        packet[8] = intToBytes2[2];
        packet[9] = intToBytes2[3];
        byte[] shortToBytes = shortToBytes(kaabaSetting.getAltitude());
        packet[10] = shortToBytes[0];
        packet[11] = shortToBytes[1];
        super.send(packet, connection, name, resultCallback);
    }

    @Override
    public final void a(com.inuker.bluetooth.library.a_2 connection, String name, ResponseCallback resultCallback, boolean enabled) {
        super.a(connection, name, resultCallback, enabled);
        byte[] packet = new byte[20];
        packet[0] = -113;
        packet[1] = this.switchCmd;
        // Byte 2 uses 1 for on and 2 for off, never 0, the same encoding as the request byte of
        // the app GPS packet.
        if (enabled) {
            packet[2] = 1;
        } else {
            packet[2] = 2;
        }
        super.send(packet, connection, name, resultCallback);
    }

    @Override
    public final void a(byte[] response, IListener listener) {
        super.a(response, listener);
        // Byte 1 is read as a signed byte and compared with the sub-command codes; a code that
        // matches none of them falls through every branch, and nothing is reported.
        int cmd = response[1];
        if (cmd == this.gpsCmd) {
            if (listener instanceof IGpsLatLonDataListener) {
                this.gpsLatLonListener = (IGpsLatLonDataListener) listener;
            }
            GpsLatlonData gpsLatlonData = new GpsLatlonData();
            int statusByte = response[2];
            EAllSetStatus eAllSetStatus = EAllSetStatus.UNKONW;
            // Status byte 2 maps 1 to success and 2 to failure; anything else stays UNKONW.
            if (statusByte == 1) {
                eAllSetStatus = EAllSetStatus.SETTING_SUCCESS;
            } else if (statusByte == 2) {
                eAllSetStatus = EAllSetStatus.SETTING_FAIL;
            }
            gpsLatlonData.setAllSetStatus(eAllSetStatus);
            // The data is built even when no listener is cached, then dropped here.
            if (this.gpsLatLonListener == null) {
                return;
            }
            a(new androidx.camera.camera2.internal.compat.GpsLatLonNotifier(2, this, gpsLatlonData));
        } else if (cmd == this.chantingCmd) {
            if (listener instanceof IChantingDataListener) {
                this.chantingListener = (IChantingDataListener) listener;
            }
            int[] byte2HexToIntArr = VpBleByteUtil.byte2HexToIntArr(response);
            String[] byte2HexToStrArr = VpBleByteUtil.byte2HexToStrArr(response);
            // Reply layout as read here: bytes 2, 3 and 4 as single values, then little-endian
            // ints from 5 to 8, 9 to 12 and 13 to 16. Bytes 17 and 18 go in as hex strings with
            // radix 16, and byte 18 is appended first.
            ChantingData chantingData = new ChantingData(byte2HexToIntArr[2], byte2HexToIntArr[3], (long) bytesToInt(byte2HexToIntArr[9], byte2HexToIntArr[10], byte2HexToIntArr[11], byte2HexToIntArr[12]), (long) bytesToInt(byte2HexToIntArr[13], byte2HexToIntArr[14], byte2HexToIntArr[15], byte2HexToIntArr[16]), byte2HexToIntArr[4], (long) bytesToInt(byte2HexToIntArr[5], byte2HexToIntArr[6], byte2HexToIntArr[7], byte2HexToIntArr[8]), unnamed.HexParser.appendAndParse(new StringBuilder().append(byte2HexToStrArr[18]), byte2HexToStrArr[17], 16));
            if (this.chantingListener == null) {
                return;
            }
            a(new androidx.camera.camera2.internal.compat.ChantingDataNotifier(2, this, chantingData));
        } else if (cmd == this.kaabaCmd) {
            if (listener instanceof IKaaBaDataListener) {
                this.kaabaListener = (IKaaBaDataListener) listener;
            }
            KaaBaData kaaBaData = new KaaBaData();
            EAllSetStatus eAllSetStatus2 = EAllSetStatus.UNKONW;
            // Replies of three bytes or fewer keep UNKONW; otherwise byte 2 maps 0 to UNSUPPORT, 1
            // to success and 2 to failure.
            if (response.length > 3) {
                byte statusByte = response[2];
                if (statusByte == 0) {
                    eAllSetStatus2 = EAllSetStatus.UNSUPPORT;
                } else if (statusByte == 1) {
                    eAllSetStatus2 = EAllSetStatus.SETTING_SUCCESS;
                } else if (statusByte == 2) {
                    eAllSetStatus2 = EAllSetStatus.SETTING_FAIL;
                }
            }
            kaaBaData.seteAllSetStatus(eAllSetStatus2);
            if (this.kaabaListener == null) {
                return;
            }
            a(new androidx.camera.camera2.internal.compat.KaabaDataNotifier(3, this, kaaBaData));
        } else {
            byte switchCommand = this.switchCmd;
            boolean enabled = false;
            if (cmd == switchCommand) {
                if (listener instanceof IReportGpsDataListener) {
                    this.reportGpsListener = (IReportGpsDataListener) listener;
                }
                // Here the listener check comes before decoding, so without a listener the reply
                // is not parsed at all.
                if (this.reportGpsListener == null) {
                    return;
                }
                if (response[2] == 1) {
                    enabled = true;
                }
                // Two coordinates come from little-endian ints at 3 to 6 and 7 to 10, each divided
                // by 100000 (1000000 gives 10.0). A two-byte value comes from bytes 11 and 12,
                // passed with byte 12 first.
                ReportGpsLatLongData reportGpsLatLongData = new ReportGpsLatLongData(enabled, ((double) ((long) bytesToInt(response[3], response[4], response[5], response[6]))) / 100000.0d, ((double) ((long) bytesToInt(response[7], response[8], response[9], response[10]))) / 100000.0d, VpBleByteUtil.twoByteToUnsignedInt(response[12], response[11]));
                a(new com.jieli.jl_bt_ota.tool.GpsLatLongReportTask(1, this, reportGpsLatLongData));
                reportGpsLatLongData.toString();
            } else if (cmd == this.appGpsCmd) {
                if (listener instanceof IAppReportGpsDataListener) {
                    this.appReportGpsListener = (IAppReportGpsDataListener) listener;
                }
                // Byte 2 equal to 1 means true; any other value, including 2, means false.
                ReportGpsData reportGpsData = new ReportGpsData(response[2] == 1);
                if (this.appReportGpsListener == null) {
                    return;
                }
                a(new GpsReportTask(this, reportGpsData));
            }
        }
    }
}
